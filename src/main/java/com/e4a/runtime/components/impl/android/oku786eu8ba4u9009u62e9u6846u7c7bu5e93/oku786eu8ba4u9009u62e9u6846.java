package com.e4a.runtime.components.impl.android.oku786eu8ba4u9009u62e9u6846u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * 通用-底部确认选择框
 */
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")

@SimpleComponent

public interface oku786eu8ba4u9009u62e9u6846 extends  Component{


	/**
	 * 弹出
	 */
	@SimpleFunction()
	public void 弹出();

	/**
	 * 添加上部
	 */
	@SimpleFunction()
	public void 添加上部(String 名称, int 颜色);

	/**
	 * 添加下部
	 */
	@SimpleFunction()
	public void 添加下部(String 名称, int 颜色);

	/**
	 * 清空上部
	 */
	@SimpleFunction()
	public void 清空上部();

	/**
	 * 清空下部
	 */
	@SimpleFunction()
	public void 清空下部();

	/**
	 * 置标题
	 */
	@SimpleFunction()
	public void 置标题(String 标题);

	/**
	 * 置标题颜色
	 */
	@SimpleFunction()
	public void 置标题颜色(int 颜色);

	/**
	 * 被点击
	 */
	@SimpleEvent()
	public void 被点击(String 项目名称);

}

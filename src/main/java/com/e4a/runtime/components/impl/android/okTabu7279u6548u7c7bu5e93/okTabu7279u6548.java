package com.e4a.runtime.components.impl.android.okTabu7279u6548u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

/**
 * INTERNET is declared for every app that uses this tab component.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public interface okTabu7279u6548 extends VisibleComponent{

	/**
	 * 初始内容方法
	 *
	 * @param 标题数组 标题
	 */
	@SimpleFunction
	public void 初始内容(String[] 标题数组);

	/**
	 * 置横线颜色方法
	 *
	 * @param 颜色值 颜色
	 */
	@SimpleFunction
	public void 置横线颜色(int 颜色值);

	/**
	 * 置横线高度方法
	 *
	 * @param 高度 高度
	 */
	@SimpleFunction
	public void 置横线高度(int 高度);

	/**
	 * 置字体颜色方法
	 *
	 * @param 颜色值 颜色
	 */
	@SimpleFunction
	public void 置字体颜色(int 颜色值);

	/**
	 * 置特效类型方法
	 *
	 * @param 整数 1为横线，其他为圆点
	 */
	@SimpleFunction
	public void 置特效类型(int 整数);

	/**
	 * 置特效效果时间方法
	 *
	 * @param 整数 时间
	 */
	@SimpleFunction
	public void 置特效效果时间(int 整数);

	/**
	 * 置选中颜色方法
	 *
	 * @param 颜色值 颜色
	 */
	@SimpleFunction
	public void 置选中颜色(int 颜色值);

	/**
	 * 置选中项方法
	 *
	 * @param 第几项 索引
	 */
	@SimpleFunction
	public void 置选中项(int 第几项);

	/**
	 * 置选中停留方法
	 *
	 * @param 整数 内容
	 */
	@SimpleFunction
	public void 置选中停留(int 整数);

	//以下是事件
	@SimpleEvent
	public void 即将跳转(int num,String string);

	/**
	 * Takes the same parameter types as 即将跳转: an index and a string.
	 */
	@SimpleEvent
	public void 完成跳转(int num,String string);
}

package com.e4a.runtime.components.impl.android.oku7279u6548u901au77e5u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

/**
* 炫动通知
*/
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")

@SimpleComponent

public interface oku7279u6548u901au77e5 extends  VisibleComponent{


	/**
	 * 创建通知
	 */
	@SimpleFunction()
	public void 创建通知(String 通知内容, int 动画类型);

	/**
	 * 创建通知2
	 */
	@SimpleFunction()
	public void 创建通知2(int 通知图标ID, String 通知内容, int 动画类型);

}

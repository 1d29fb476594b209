/*
 * Declares a component with one function that starts a lookup from a number string and one event
 * that delivers the resulting string; the INTERNET permission covers the network fetch done by the
 * implementation.
 */
package com.e4a.runtime.components.impl.android.u53d6QQu6635u79f0u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleObject
@UsesPermissions(permissionNames="android.permission.INTERNET")//在申请权限

@SimpleComponent
public interface u53d6QQu6635u79f0 extends Component {
	/**
	 * 方法
	 */
    @SimpleFunction
    public void 开始取昵称(String QQ号码);

	/**
	 * 事件
	 */
	@SimpleEvent
	void 取昵称完毕(String 昵称);
}

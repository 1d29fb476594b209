/*
 * Declares the script-facing calls of a visible loading-animation component: 开始 and 结束 start and
 * stop it, 置颜色 sets its colour, and the annotations declare the INTERNET permission.
 */
package com.e4a.runtime.components.impl.android.oku5b88u671bu5148u950bu52a0u8f7du7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 组件功能: 加载动画
*/
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
@SimpleComponent
public interface oku5b88u671bu5148u950bu52a0u8f7d extends VisibleComponent {
	@SimpleFunction
	void 开始();

	@SimpleFunction
	void 结束();

	@SimpleFunction
	void 置颜色(int 颜色);
}

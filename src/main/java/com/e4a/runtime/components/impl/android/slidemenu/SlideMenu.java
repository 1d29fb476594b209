/*
 * Declares a visible slide-menu component with a left and a right side menu. Functions add plain
 * or icon text items, clear either side, open either side, embed another view component, and set
 * padding, background colour, width, text colours and font size. Two events report the text of a
 * selected item.
 */
package com.e4a.runtime.components.impl.android.slidemenu;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.impl.android.ViewComponent;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public interface SlideMenu extends VisibleComponent {

	@SimpleEvent
	void 左侧菜单被选中(String text);

	@SimpleEvent
	void 右侧菜单被选中(String text);

	@SimpleFunction
	void 打开右侧菜单();

	@SimpleFunction
	void 打开左侧菜单();

	@SimpleFunction
	void 添加左侧菜单(String text);

	@SimpleFunction
	void 添加右侧菜单(String text);

	/**
	 * The icon argument is an Android drawable resource id, which the implementation resolves
	 * through the app resources.
	 */
	@SimpleFunction
	void 添加左侧菜单2(int icon,String text);

	@SimpleFunction
	void 添加右侧菜单2(int icon,String text);

	@SimpleFunction
	void 添加控件(ViewComponent view);

	@SimpleFunction
	void 清空左侧菜单();

	@SimpleFunction
	void 清空右侧菜单();

	@SimpleFunction
	void 置右侧菜单项内边距(int 内边距);

	@SimpleFunction
	void 置左侧菜单项内边距(int 内边距);

	@SimpleFunction
	void 置右侧菜单背景色(int color);

	@SimpleFunction
	void 置左侧菜单背景色(int color);

	@SimpleFunction
	void 置右侧菜单宽度(int width);

	@SimpleFunction
	void 置左侧菜单宽度(int width);

	@SimpleFunction
	void 置获取焦点时颜色(int jiaodian);

	@SimpleFunction
	void 置失去焦点时颜色(int shijiao);

	@SimpleFunction
	void 置字体大小(int textSize);

}

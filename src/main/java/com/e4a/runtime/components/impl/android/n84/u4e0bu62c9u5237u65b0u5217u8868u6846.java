/*
 * Declares the script-facing pull-to-refresh list component, requesting INTERNET through the
 * permission annotation. Each row holds a title, info text, image, button image and button title,
 * plus a tag, a checkbox, a background colour and a background image. Each of these is read and
 * written by position through paired 取 and 置 functions. Refresh and load-more each have a start
 * event and a stop function, and the header and footer can be shown or hidden.
 */
package com.e4a.runtime.components.impl.android.n84;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public interface u4e0bu62c9u5237u65b0u5217u8868u6846 extends VisibleComponent {

	/**
	 * Properties are pairs of same-named methods: the no-argument one reads the value and the
	 * one-argument one writes it. This holds for every font size and colour, image size and button
	 * size below.
	 */
	@SimpleProperty
	float 信息字体大小();

	@SimpleProperty
	void 信息字体大小(float num);

	@SimpleProperty
	int 信息字体颜色();

	@SimpleProperty
	void 信息字体颜色(int num);

	@SimpleFunction
	void 停止刷新();

	@SimpleFunction
	void 停止加载();

	/**
	 * Takes three image resource ids, a bitmapBackgroundRoundPixel value and a flag. The 图片加载完毕
	 * event carries a success flag, an address and the image bytes.
	 */
	@SimpleFunction
	void 初始化下载引擎(int defaultImageResId, int emptyUriResId, int errorImageResId, int bitmapBackgroundRoundPixel, boolean 图片加载回调);

	@SimpleFunction
	void 删除项目(int position);

	@SimpleFunction
	void 刷新表项();

	@SimpleProperty
	void 加载超文本(boolean 超文本);

	@SimpleProperty
	boolean 加载超文本();

	@SimpleFunction
	boolean 取选择框状态(int position);

	@SimpleFunction
	String 取项目信息(int position);

	@SimpleFunction
	String 取项目图片(int position);

	@SimpleFunction
	String 取项目按钮图片(int position);

	@SimpleFunction
	String 取项目按钮标题(int position);

	@SimpleFunction
	int 取项目数();

	@SimpleFunction
	String 取项目标记(int position);

	@SimpleFunction
	String 取项目标题(int position);

	@SimpleFunction
	int 取项目背景图片(int position);

	@SimpleFunction
	int 取项目背景色(int position);

	@SimpleEvent
	void 图片加载完毕(boolean 加载结果,String 地址,byte[] 图片返回);

	@SimpleProperty
	int 图片宽度();

	@SimpleProperty
	void 图片宽度(int num);

	@SimpleProperty
	int 图片高度();

	@SimpleProperty
	void 图片高度(int num);

	@SimpleEvent
	void 开始刷新();

	@SimpleEvent
	void 开始加载();

	@SimpleProperty
	float 按钮字体大小();

	@SimpleProperty
	void 按钮字体大小(float num);

	@SimpleProperty
	int 按钮字体颜色();

	@SimpleProperty
	void 按钮字体颜色(int num);

	@SimpleProperty
	int 按钮宽度();

	@SimpleProperty
	void 按钮宽度(int num);

	@SimpleEvent
	void 按钮被单击(int index);

	@SimpleProperty
	int 按钮高度();

	@SimpleProperty
	void 按钮高度(int num);

	/**
	 * Takes the index to insert at, followed by the same five strings as 添加项目.
	 */
	@SimpleFunction
	void 插入项目(int index, String title,String info, String imageLoc, String buttonImageLoc, String buttonTitle);

	@SimpleFunction
	void 显示下拉刷新();

	@SimpleFunction
	void 显示加载更多();

	@SimpleProperty
	void 显示图片(boolean 显示图片);

	@SimpleProperty
	boolean 显示图片();

	@SimpleProperty
	void 显示按钮(boolean 显示按钮);

	@SimpleProperty
	boolean 显示按钮();

	@SimpleProperty
	void 显示选择框(boolean 显示选择框);

	@SimpleProperty
	boolean 显示选择框();

	@SimpleProperty
	float 标题字体大小();

	@SimpleProperty
	void 标题字体大小(float num);

	@SimpleProperty
	int 标题字体颜色();

	@SimpleProperty
	void 标题字体颜色(int num);

	@SimpleFunction
	void 添加项目(String title, String info, String imageLoc, String buttonImageLoc, String buttonTitle);

	@SimpleFunction
	void 清空下载缓存();

	@SimpleFunction
	void 清空项目();

	@SimpleFunction
	void 监听触摸手势();

	@Override
	@SimpleFunction
	void 绑定弹出菜单();

	@SimpleFunction
	void 置分割线颜色(int 样式);

	@SimpleFunction
	void 置现行选中项(int item);

	@SimpleFunction
	void 置选择框状态(int position, boolean bln);

	@SimpleFunction
	void 置项目信息(int position, String text);

	@SimpleFunction
	void 置项目图片(int position, String text);

	@SimpleFunction
	void 置项目按钮图片(int position, String text);

	@SimpleFunction
	void 置项目按钮标题(int position, String text);

	@SimpleFunction
	void 置项目标记(int position, String tag);

	@SimpleFunction
	void 置项目标题(int position, String text);

	@SimpleFunction
	void 置项目背景图片(int position, int resId);

	@SimpleFunction
	void 置项目背景色(int position, int _color);

	@SimpleProperty
	String 背景图片();

	/**
	 * This setter takes a string for the background image, while 背景图片2 takes an image resource id
	 * instead.
	 */
	@SimpleProperty
	void 背景图片(String text);

	@SimpleProperty
	int 背景图片2();

	@SimpleProperty
	void 背景图片2(int 图片资源ID);

	@SimpleEvent
	void 表项被单击(int index);

	@SimpleEvent
	void 表项被长按(int index);

	@SimpleEvent
	void 触摸手势(int gesture);

	/**
	 * PullToRefreshListView has a method of this name that accepts 1 to 3 and uses its first label
	 * row for any other value.
	 */
	@SimpleFunction
	void 设置语言类型(int 语言类型);

	@SimpleEvent
	void 选择框被单击(int index,boolean isChecked);

	@SimpleFunction
	void 隐藏下拉刷新();

	@SimpleFunction
	void 隐藏加载更多();
}

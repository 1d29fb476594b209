/*
 * Declares a visible list component that needs the INTERNET permission. Its items are addressed by
 * an int 项目位置 and built from five strings and an int 方向. The app reads and sets each field
 * separately and gets events that carry item positions.
 */
package com.e4a.runtime.components.impl.android.n33;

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
public interface u804au5929u6846 extends VisibleComponent {

	/**
	 * Properties here give no type or initializer, so both stay the empty default.
	 */
	@SimpleProperty
	void 使用超文本(boolean 启用);

	@SimpleProperty
	boolean 使用超文本();

	/**
	 * Takes four ints; the advancedlist component's version takes a fifth, boolean argument.
	 */
	@SimpleFunction
	void 初始化下载引擎(int 加载图片, int 无效图片, int 下载失败, int 下载圆角半径);

	@SimpleFunction
	void 删除项目(int 项目位置);

	@SimpleFunction
	String 取项目头像(int 项目位置);

	@SimpleFunction
	int 取项目数();

	@SimpleFunction
	int 取项目方向(int 项目位置);

	@SimpleFunction
	String 取项目时间(int 项目位置);

	@SimpleFunction
	String 取项目昵称(int 项目位置);

	@SimpleFunction
	String 取项目标记(int 项目位置);

	@SimpleFunction
	String 取项目气泡(int 项目位置);

	/**
	 * Neither 添加项目 nor 插入项目 takes this field; 置项目消息 sets it.
	 */
	@SimpleFunction
	String 取项目消息(int 项目位置);

	@SimpleEvent
	void 头像被单击(int 项目位置);

	@SimpleEvent
	void 头像被长按(int 项目位置);

	/**
	 * Takes the position first, then the same six values as 添加项目.
	 */
	@SimpleFunction
	void 插入项目(int 项目位置, String 头像, String 时间, String 昵称, String 标记, String 气泡, int 方向);

	@SimpleProperty
	float 时间字体大小();

	@SimpleProperty
	void 时间字体大小(float 字体大小);

	@SimpleProperty
	int 时间字体颜色();

	@SimpleProperty
	void 时间字体颜色(int 字体颜色);

	@SimpleProperty
	int 时间背景颜色();

	@SimpleProperty
	void 时间背景颜色(int 字体颜色);

	@SimpleProperty
	float 昵称字体大小();

	@SimpleProperty
	void 昵称字体大小(float 字体大小);

	@SimpleProperty
	int 昵称字体颜色();

	@SimpleProperty
	void 昵称字体颜色(int 字体颜色);

	@SimpleProperty
	void 气泡宽度最大化(boolean 启用);

	@SimpleProperty
	boolean 气泡宽度最大化();

	@SimpleEvent
	void 气泡被单击(int 项目位置);

	@SimpleEvent
	void 气泡被长按(int 项目位置);

	@SimpleProperty
	float 消息字体大小();

	@SimpleProperty
	void 消息字体大小(float 字体大小);

	@SimpleProperty
	int 消息字体颜色();

	@SimpleProperty
	void 消息字体颜色(int 字体颜色);

	/**
	 * Both take two strings; only the second parameter's name differs.
	 */
	@SimpleFunction
	void 添加动态表情(String 表情代码, String 表情函数);

	@SimpleFunction
	void 添加静态表情(String 表情代码, String 表情路径);

	@SimpleFunction
	void 添加项目(String 头像, String 时间, String 昵称, String 标记, String 气泡, int 方向);

	@SimpleFunction
	void 清空下载缓存();

	@SimpleFunction
	void 清空项目();

	/**
	 * A function, separate from the 滚动到底部 event declared after it.
	 */
	@SimpleFunction
	void 滚到底部();

	@SimpleEvent
	void 滚动到底部();

	@SimpleEvent
	void 滚动到顶部();

	/**
	 * Redeclared from VisibleComponent, with its annotation kept.
	 */
	@Override
	@SimpleFunction
	void 绑定弹出菜单();

	@SimpleFunction
	void 置现行选中项(int 项目位置);

	@SimpleFunction
	void 置项目头像(int 项目位置, String 头像);

	@SimpleFunction
	void 置项目方向(int 项目位置, int 方向);

	@SimpleFunction
	void 置项目时间(int 项目位置, String 时间);

	@SimpleFunction
	void 置项目昵称(int 项目位置, String 昵称);

	@SimpleFunction
	void 置项目标记(int 项目位置, String 标记);

	@SimpleFunction
	void 置项目气泡(int 项目位置, String 气泡);

	@SimpleFunction
	void 置项目消息(int 项目位置, String 消息);

	/**
	 * Two background properties, one String and one int.
	 */
	@SimpleProperty
	String 背景图片();

	@SimpleProperty
	void 背景图片(String 背景图片);

	@SimpleProperty
	int 背景图片2();

	@SimpleProperty
	void 背景图片2(int 背景图片);

	@SimpleEvent
	void 表项被单击(int 项目位置);

	/**
	 * Carries three ints, the same shape as advancedlist's 表项被滚动.
	 */
	@SimpleEvent
	void 表项被滚动(int 可见表项的开始位置, int 可见表项的数量, int 表项的总数量);

	@SimpleEvent
	void 表项被长按(int 项目位置);
}

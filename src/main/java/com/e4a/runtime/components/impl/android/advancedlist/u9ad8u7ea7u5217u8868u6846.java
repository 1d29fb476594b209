/*
 * Declares a visible list component that needs the INTERNET permission. Its members are getter and
 * setter property pairs, functions that read or set one item by its int 项目索引, functions for the
 * whole list, and events. An implementing class supplies all of them, plus the two plain
 * accessors.
 */
package com.e4a.runtime.components.impl.android.advancedlist;

import android.widget.BaseAdapter;
import android.widget.ListView;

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
public interface u9ad8u7ea7u5217u8868u6846 extends VisibleComponent {

	/**
	 * getAdapter and getListView carry no annotation, so they are for Java code and are not among
	 * the functions an app calls.
	 */
	BaseAdapter getAdapter();

	ListView getListView();

	@SimpleProperty
	float 信息字体大小();

	/**
	 * No property here gives a type or initializer, so both stay the empty default, unlike
	 * TextComponent's 字体大小 setter.
	 */
	@SimpleProperty
	void 信息字体大小(float InfotextSize);

	@SimpleProperty
	int 信息字体颜色();

	@SimpleProperty
	void 信息字体颜色(int InfotextColor);

	@SimpleProperty
	float 分组字体大小();

	@SimpleProperty
	void 分组字体大小(float GrouptextSize);

	@SimpleProperty
	int 分组字体颜色();

	@SimpleProperty
	void 分组字体颜色(int GrouptextColor);

	@SimpleProperty
	int 分组背景颜色();

	@SimpleProperty
	void 分组背景颜色(int GroupbackColor);

	/**
	 * Takes four ints and one boolean.
	 */
	@SimpleFunction
	void 初始化下载引擎(int 正在加载图片, int 网址为空, int 下载失败, int 圆角半径, boolean 加载完毕时触发此事件);

	@SimpleFunction
	void 删除项目(int 项目索引);

	@SimpleFunction
	void 刷新表项();

	@SimpleProperty
	float 副标题一字体大小();

	@SimpleProperty
	void 副标题一字体大小(float TitleAtextSize);

	@SimpleProperty
	int 副标题一字体颜色();

	@SimpleProperty
	void 副标题一字体颜色(int TitleAtextColor);

	@SimpleProperty
	float 副标题三字体大小();

	@SimpleProperty
	void 副标题三字体大小(float TitleCtextSize);

	@SimpleProperty
	int 副标题三字体颜色();

	@SimpleProperty
	void 副标题三字体颜色(int TitleCtextColor);

	@SimpleProperty
	float 副标题二字体大小();

	@SimpleProperty
	void 副标题二字体大小(float TitleBtextSize);

	@SimpleProperty
	int 副标题二字体颜色();

	@SimpleProperty
	void 副标题二字体颜色(int TitleBtextColor);

	@SimpleProperty
	void 加载超文本(boolean richtext);

	@SimpleProperty
	boolean 加载超文本();

	@SimpleFunction
	String 取副标题一(int 项目索引);

	@SimpleFunction
	String 取副标题三(int 项目索引);

	@SimpleFunction
	String 取副标题二(int 项目索引);

	/**
	 * A getter without a property annotation; 置图片显示方式 is its int setter.
	 */
	@SimpleFunction
	int 取图片显示方式();

	@SimpleFunction
	boolean 取选择框状态(int 项目索引);

	@SimpleFunction
	String 取项目信息(int 项目索引);

	@SimpleFunction
	String 取项目分组标题(int 项目索引);

	@SimpleFunction
	boolean 取项目分组状态(int 项目索引);

	@SimpleFunction
	String 取项目图片(int 项目索引);

	@SimpleFunction
	String 取项目按钮图片(int 项目索引);

	@SimpleFunction
	String 取项目按钮标题(int 项目索引);

	@SimpleFunction
	int 取项目数();

	@SimpleFunction
	String 取项目标记(int 项目索引);

	@SimpleFunction
	String 取项目标题(int 项目索引);

	@SimpleFunction
	int 取项目消息数(int 项目索引);

	/**
	 * Returns an int per item, while the list-wide 背景图片 property is a String and 背景图片2 is an int.
	 */
	@SimpleFunction
	int 取项目背景图片(int 项目索引);

	@SimpleFunction
	int 取项目背景色(int 项目索引);

	@SimpleFunction
	int 取项目进度(int 项目索引);

	/**
	 * Unlike the other events, it carries a boolean, a String and a byte array.
	 */
	@SimpleEvent
	void 图片加载完毕(boolean 加载成功, String 网址, byte[] 数据);

	@SimpleProperty
	int 图片宽度();

	@SimpleProperty
	void 图片宽度(int ImageWitdh);

	@SimpleProperty
	int 图片高度();

	@SimpleProperty
	void 图片高度(int ImageHeight);

	@SimpleProperty
	float 按钮字体大小();

	@SimpleProperty
	void 按钮字体大小(float ButtontextSize);

	@SimpleProperty
	int 按钮字体颜色();

	@SimpleProperty
	void 按钮字体颜色(int ButtontextColor);

	@SimpleProperty
	int 按钮宽度();

	@SimpleProperty
	void 按钮宽度(int ButtonWitdh);

	@SimpleEvent
	void 按钮被单击(int 项目索引);

	@SimpleProperty
	int 按钮高度();

	@SimpleProperty
	void 按钮高度(int ButtonHeight);

	/**
	 * Takes the index first, then the same five strings as 添加项目.
	 */
	@SimpleFunction
	void 插入项目(int 表项索引, String 标题, String 信息, String 图片, String 按钮, String 按钮图片);

	@SimpleProperty
	void 显示信息(boolean HaveInfo);

	@SimpleProperty
	boolean 显示信息();

	@SimpleProperty
	void 显示图片(boolean HaveImage);

	@SimpleProperty
	boolean 显示图片();

	@SimpleProperty
	void 显示按钮(boolean HaveButton);

	@SimpleProperty
	boolean 显示按钮();

	@SimpleProperty
	void 显示选择框(boolean HaveCheck);

	@SimpleProperty
	boolean 显示选择框();

	@SimpleProperty
	float 标题字体大小();

	@SimpleProperty
	void 标题字体大小(float TitletextSize);

	@SimpleProperty
	int 标题字体颜色();

	@SimpleProperty
	void 标题字体颜色(int TitletextColor);

	@SimpleFunction
	void 添加项目(String 标题, String 信息, String 图片, String 按钮, String 按钮图片);

	@SimpleFunction
	void 清空下载缓存();

	@SimpleFunction
	void 清空项目();

	@SimpleEvent
	void 滚动到底部();

	@SimpleEvent
	void 滚动到顶部();

	@SimpleFunction
	void 监听触摸手势();

	/**
	 * Redeclared from VisibleComponent with the same annotation, so this interface still lists it
	 * among its functions.
	 */
	@Override
	@SimpleFunction
	void 绑定弹出菜单();

	@SimpleFunction
	void 缩略显示内容(boolean 缩略);

	@SimpleFunction
	void 置分割线颜色(int 颜色);

	@SimpleFunction
	void 置分割线高度(int 高度);

	@SimpleFunction
	void 置副标题一(int 项目索引, String 职位);

	@SimpleFunction
	void 置副标题三(int 项目索引, String 提交按钮);

	@SimpleFunction
	void 置副标题二(int 项目索引, String 距离);

	@SimpleFunction
	void 置图片显示方式(int 方式);

	@SimpleFunction
	void 置现行选中项(int 项目索引);

	@SimpleFunction
	void 置进度条颜色(int 前景色, int 背景色);

	@SimpleFunction
	void 置进度条风格(int 风格);

	@SimpleFunction
	void 置选中项颜色(int 颜色);

	/**
	 * Sets the boolean that 取选择框状态 reads for the same index.
	 */
	@SimpleFunction
	void 置选择框状态(int 项目索引, boolean 状态);

	@SimpleFunction
	void 置项目信息(int 项目索引, String 信息);

	@SimpleFunction
	void 置项目分组标题(int 项目索引, String 标题);

	@SimpleFunction
	void 置项目分组状态(int 项目索引, boolean 状态);

	@SimpleFunction
	void 置项目图片(int 项目索引, String 图片);

	@SimpleFunction
	void 置项目按钮图片(int 项目索引, String 图片);

	@SimpleFunction
	void 置项目按钮标题(int 项目索引, String 按钮标题);

	@SimpleFunction
	void 置项目标记(int 项目索引, String 标记);

	@SimpleFunction
	void 置项目标题(int 项目索引, String 标题);

	/**
	 * Sets the int that 取项目消息数 reads for the same index.
	 */
	@SimpleFunction
	void 置项目消息数(int 项目索引, int 数量);

	@SimpleFunction
	void 置项目背景图片(int 项目索引, int 背景图片);

	@SimpleFunction
	void 置项目背景色(int 项目索引, int 颜色);

	@SimpleFunction
	void 置项目进度(int 项目索引, int 进度);

	/**
	 * The list has two background properties, a String one and an int one.
	 */
	@SimpleProperty
	String 背景图片();

	@SimpleProperty
	void 背景图片(String ImagePath);

	@SimpleProperty
	int 背景图片2();

	@SimpleProperty
	void 背景图片2(int backgroundImage2);

	@SimpleFunction
	void 自动拉伸高度(boolean active);

	@SimpleEvent
	void 表项被单击(int 项目索引);

	/**
	 * Carries three ints, in the order 起始索引, 可见项目数, 项目总数.
	 */
	@SimpleEvent
	void 表项被滚动(int 起始索引,int 可见项目数,int 项目总数);

	@SimpleEvent
	void 表项被长按(int 项目索引);

	/**
	 * Carries one int, like the click and long-press events.
	 */
	@SimpleEvent
	void 触摸手势(int 手势方向);

	/**
	 * Carries the item index and a boolean.
	 */
	@SimpleEvent
	void 选择框被单击(int 项目索引,boolean 是否为选中状态);
}

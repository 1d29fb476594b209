/*
 * Declares the functions and events a script sees for an image list component, which must be
 * allowed to use the internet. The functions set up image loading, manage items that each hold an
 * icon, picture, avatar, tag and title, and change styling and selection. The two events report
 * the position of an item that was tapped or long-pressed.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public interface u7011u5e03u6d41u5217u8868u6846 extends VisibleComponent {

	/**
	 * The three ints are drawable resource ids, shown while an image loads, for an empty address
	 * and when loading fails.
	 */
	@SimpleFunction
	void 初始化下载引擎(int 载入中, int 空白, int 加载失败);

	@SimpleFunction
	void 删除项目(int index);

	@SimpleFunction
	String 取项目图标(int index);

	@SimpleFunction
	String 取项目图片(int index);

	@SimpleFunction
	String 取项目头像(int index);

	@SimpleFunction
	int 取项目数();

	@SimpleFunction
	String 取项目标记(int index);

	@SimpleFunction
	String 取项目标题(int index);

	@SimpleFunction
	void 添加项目(String 图标, String 图片, String 头像, String 标记);

	@SimpleFunction
	void 清空项目();

	@Override
	@SimpleFunction
	void 绑定弹出菜单();

	@SimpleFunction
	void 置列数(int 列数);

	@SimpleFunction
	void 置字体风格(float 尺寸, int 颜色);

	@SimpleFunction
	void 置标题背景色(int 强调色);

	@SimpleFunction
	void 置现行选中项(int 选择项);

	@SimpleFunction
	void 置项目图标(int 项目索引, String 图标地址);

	@SimpleFunction
	void 置项目图片(int 项目索引, String 图片地址);

	@SimpleFunction
	void 置项目头像(int 项目索引, String 头像地址);

	@SimpleFunction
	void 置项目标记(int 项目索引, String 项目标记值);

	@SimpleFunction
	void 置项目标题(int 项目索引, String 项目标题值);

	/**
	 * The click and long-press events carry the list view's position of the item.
	 */
	@SimpleEvent
	void 表项被单击(final int 位置);

	@SimpleEvent
	void 表项被长按(final int 位置);
}

/*
 * Declares what a text label component offers its callers: functions that change scrolling,
 * decoration, font, background and an animated effect, two ways of loading HTML, and an index that
 * is sent along when clicks are forwarded to a bound listener. It also declares a font size
 * property and click and long-press events. The annotations mark which members are exposed as
 * functions, properties and events.
 */
package com.e4a.runtime.components.impl.android.u5c0fu6bdbu6807u7b7eu7279u6548u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.TextComponent;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;

/**
 * Extending TextComponent brings in the shared text members; 字体大小 is declared again here to give
 * it the simple.single type and an initial value of 9, the same default the implementation stores.
 */
@SimpleComponent
@SimpleObject
public interface u5c0fu6bdbu6807u7b7eu7279u6548 extends TextComponent
{

	/**
	 *   添加移动滚动
	 */
	@SimpleFunction
	public void 添加滚动条 ();


	/**
	 *   打开滚动效果
	 */
	@SimpleFunction
	public void 滚动特效开 ();


	/**
	 *   关闭滚动效果
	 */
	@SimpleFunction
	public void 滚动特效关 ();


	/**
	 *   添加删除线
	 */
	@SimpleFunction
	public void 添加删除线 ();

	/**
	 * 自定义字体
	 * 参数：字体路径
	 */
	@SimpleFunction
	public void 自定义字体 (String path);

	/**
	 *   设置动态标签背景图片
	 */
	@SimpleFunction
	public void 置背景图片 (int 资源索引);


	/**
	 *   设置滚动特效时长
	 */
	@SimpleFunction
	public void 置滚动特效速度 (int 时间);


	/**
	 *   设置动态标签点击事件
	 */
	@SimpleFunction
	public void 绑定事件 (u4e8bu4ef6u76d1u542cu5668 绑定);


	/**
	 *   @param url 超文本内容
	 */
	@SimpleFunction
	public void 加载超文本 (String 超文本);


	/**
	 *   @param url 超文本内容，图片来源为资源ID
	 */
	@SimpleFunction
	public void 加载超文本2 (String 超文本);


	/**
	 *   设置组件绑定事件序号
	 */
	@SimpleFunction
	public void 置组件索引 (int 事件序号);


	/**
	 *   取组件绑定事件序号
	 */
	@SimpleFunction
	public int 取组件索引 ();


	/**
	 *   获取字体大小。默认为9
	 */
	@Override
	@SimpleProperty
	public float 字体大小 ();


	/**
	 *   设置字体大小。默认为9
	 */
	@Override
	@SimpleProperty (type="simple.single", initializer="9")
	public void 字体大小 (float 字体大小);


	/**
	 *   点击（按下并抬起）事件
	 */
	@SimpleEvent
	public void 被单击 ();


	/**
	 *   长按事件
	 */
	@SimpleEvent
	public void 被长按 ();

}

/*
 * Wraps a NavigationTabStrip in a FrameLayout that it fills, and turns the strip's selection
 * callbacks into two component events. createView builds both views and keeps the strip in a field
 * that every setter uses, so the setters rely on createView having run. 初始内容 sets the titles and
 * installs the selection listener; until it is called, tab changes raise no events.
 */
package com.e4a.runtime.components.impl.android.u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548u7c7bu5e93;

import android.view.View;
import android.widget.FrameLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;

import obfuse.NPStringFog;

public class u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548Impl extends ViewComponent implements u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548
{

	/**
	 * 当前组件使用
	 */
	FrameLayout toosLayout;
	NavigationTabStrip navigationTabStrip;

	/**
	 * 构造
	 */
    public u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548Impl(ComponentContainer container) {
		super(container);
    }

    @Override
	protected View createView() {
    	toosLayout = new FrameLayout(mainActivity.getContext());

    	navigationTabStrip = new NavigationTabStrip(mainActivity.getContext());
    	// MATCH_PARENT in both directions makes the strip take the whole area the wrapper is
    	// given.
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    	toosLayout.addView(navigationTabStrip,params);
		// The FrameLayout, not the strip, is returned as the component's view, so layout and
		// sizing apply to the wrapper.
		return toosLayout;
    }

	/**
	 * 初始内容方法
	 * @param 标题数组 标题
	 */
	@Override
	public void 初始内容( String[] 标题数组 )
	{
		navigationTabStrip.setTitles(标题数组);
		// The listener swaps the library's (title, index) order into (index, title): the start of
		// a selection raises 即将跳转 and its end raises 完成跳转.
		navigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
			@Override
			public void onStartTabSelected(String 标题, int 索引) {
				即将跳转(索引, 标题);
			}

			@Override
			public void onEndTabSelected(String 标题, int 索引) {
				完成跳转(索引, 标题);
			}
		});
	}

	/**
	 * 置横线颜色方法
	 * @param 颜色值 颜色
	 */
	@Override
	public void 置横线颜色( int 颜色值 )
	{
		navigationTabStrip.setStripColor(颜色值);//横线颜色
	}

	/**
	 * 置横线高度方法
	 * @param 高度 高度
	 */
	@Override
	public void 置横线高度( int 高度 )
	{
		navigationTabStrip.setStripWeight(高度);//横线高度
	}

	/**
	 * 置字体颜色方法
	 * @param 颜色值 颜色
	 */
	@Override
	public void 置字体颜色( int 颜色值 )
	{
		navigationTabStrip.setInactiveColor(颜色值);//字体颜色
	}

	/**
	 * 置特效类型方法
	 * @param 整数 1为横线，其他为圆点
	 */
	@Override
	public void 置特效类型( int 整数 )
	{
		// Only 1 selects the line style; 0, 2 or any other value selects the point style.
		if (整数==1){
			navigationTabStrip.setStripType(NavigationTabStrip.StripType.LINE);//横线效果
		}else {
			navigationTabStrip.setStripType(NavigationTabStrip.StripType.POINT);//圆点效果
		}
	}

	/**
	 * 置特效效果时间方法
	 * @param 整数 时间
	 */
	@Override
	public void 置特效效果时间( int 整数 )
	{
		navigationTabStrip.setAnimationDuration(整数);
	}

	/**
	 * 置选中颜色方法
	 * @param 颜色值 颜色
	 */
	@Override
	public void 置选中颜色( int 颜色值 )
	{
		navigationTabStrip.setActiveColor(颜色值);//选中项颜色
	}

	/**
	 * 置选中项方法
	 * @param 第几项 索引
	 */
	@Override
	public void 置选中项( int 第几项 )
	{
		navigationTabStrip.setTabIndex(第几项,true);
	}

	/**
	 * 置选中停留方法
	 * @param 整数 内容
	 */
	@Override
	public void 置选中停留( int 整数 )
	{
		navigationTabStrip.setStripFactor(整数);
	}

	/**
	 * 即将跳转
	 * @param num 索引
	 * @param string 标题
	 */
	@Override
	public void 即将跳转(int num,String string)
	{
		// Both events send the index first and the title second, in the order their parameters are
		// declared.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), num, string);
	}

	/**
	 * 完成跳转
	 * @param num 索引
	 * @param string 标题
	 */
	@Override
	public void 完成跳转(int num,String string)
	{
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), num, string);
	}
}

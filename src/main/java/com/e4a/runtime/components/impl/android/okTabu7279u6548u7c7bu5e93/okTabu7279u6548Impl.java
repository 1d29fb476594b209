/*
 * Presents a NavigationTabStrip, wrapped in a full-size FrameLayout, as a visible component, and
 * maps each setter straight onto one strip property. 初始内容 loads the titles and registers the
 * selection listener. The listener's start and end callbacks go to 即将跳转 and 完成跳转, which raise
 * component events carrying the tab index and title. createView assigns navigationTabStrip, so it
 * must run before any other method here.
 */
package com.e4a.runtime.components.impl.android.okTabu7279u6548u7c7bu5e93;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;

import obfuse.NPStringFog;

/**
 * Tab特效 是否为界面设计器可见组件(true) 
 * 组件功能: 自带特效的TAB顶栏
*/
public class okTabu7279u6548Impl extends ViewComponent  implements okTabu7279u6548 {

	// 生成组件时, 将调用此构造函数
	public okTabu7279u6548Impl(ComponentContainer container) {
		super(container);
	}
	

	/**
	 * Both stay null until createView runs, and every method below dereferences navigationTabStrip
	 * without a check.
	 */
	FrameLayout toosLayout;
	NavigationTabStrip navigationTabStrip;

	/**
	 * The wrapper layout, not the strip, is returned as the component's view; MATCH_PARENT on both
	 * axes makes the strip fill it.
	 */
	@Override
	protected View createView() {
		// 新建变量布局
		toosLayout = new FrameLayout(mainActivity.getContext());
		// 新建Tab特效
		navigationTabStrip = new NavigationTabStrip(mainActivity.getContext());		
		// 新建布局参数
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// 将Tab特效添加到布局上
		toosLayout.addView(navigationTabStrip, layoutParams);
		return  toosLayout;
	}
	
	/**
	 * Selection events reach 即将跳转 and 完成跳转 only after this method has registered the listener.
	 */
	@Override
	public void 初始内容(String[] arr) {
		// 初始化标题
		navigationTabStrip.setTitles(arr);
		// 载入项目被选中事件
		navigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
				// 动画开始时调用事件
				@Override
				public void onStartTabSelected(String Nameofiaozhu, int i) {
					// The listener passes the title first and the index second, so the arguments
					// are swapped to fit the (int, String) signature.
					即将跳转(i,Nameofiaozhu);
				}
				// 动画播放完毕调用事件
				@Override
				public void onEndTabSelected(String Nameofiaozhu, int i) {
					完成跳转(i,Nameofiaozhu);
				}
				
			});
	}

	@Override
	public void 即将跳转(int i, String Nameofiaozhu) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),i,Nameofiaozhu);
	}

	@Override
	public void 完成跳转(int i, String Nameofiaozhu) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),i,Nameofiaozhu);
	}

	@Override
	public void 置字体颜色(int 颜色值) {
		navigationTabStrip.setInactiveColor(颜色值);
	}

	@Override
	public void 置横线颜色(int 颜色值) {
		navigationTabStrip.setStripColor(颜色值);
	}

	@Override
	public void 置横线高度(int 高度) {
		navigationTabStrip.setStripWeight(高度);
	}

	@Override
	public void 置特效效果时间(int 整数) {
		navigationTabStrip.setAnimationDuration(整数);
	}

	@Override
	public void 置特效类型(int 整数) {
		// Only 1 selects LINE; any other value, such as 0, 2 or -1, selects POINT.
		if( 整数 == 1 ) {
			navigationTabStrip.setStripType(NavigationTabStrip.StripType.LINE);
		}else {
			navigationTabStrip.setStripType(NavigationTabStrip.StripType.POINT);
		}
	}

	@Override
	public void 置选中停留(int 整数) {
		navigationTabStrip.setStripFactor(整数);
	}

	@Override
	public void 置选中项(int 第几项) {
		navigationTabStrip.setTabIndex(第几项,true);
	}

	@Override
	public void 置选中颜色(int 颜色值) {
		navigationTabStrip.setActiveColor(颜色值);
	}
}

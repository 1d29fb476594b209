/*
 * Builds a slide menu from an inflated layout holding a drawer layout, a left and a right side
 * bar, and an absolute layout for embedded components. Menu items are TextViews whose text colour
 * comes from a state list built from the current pressed and normal colours, padding and font
 * size. The setters for those values only store them, so they must run before items are added.
 * Selecting an item reads its text and dispatches the left or right selection event with it.
 */
package com.e4a.runtime.components.impl.android.slidemenu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.上下文操作;
import com.e4a.runtime.系统相关类;
import com.github.mzule.fantasyslide.FantasyDrawerLayout;
import com.github.mzule.fantasyslide.FantasyListener;
import com.github.mzule.fantasyslide.SideBar;

import obfuse.NPStringFog;

public class SlideMenuImpl extends ViewComponent implements SlideMenu {

	/**
	 * Both bars are null until createView has run, so every add, clear, colour and width call
	 * depends on the view having been created.
	 */
	SideBar 左侧,右侧;
	FantasyDrawerLayout drawerLayout;
	/**
	 * Receives the views of components passed to 添加控件.
	 */
	AbsoluteLayout jiedui;
	int pressed = Color.parseColor(NPStringFog.decode(""));
	int normal = Color.parseColor(NPStringFog.decode(""));
	int 字体大小=18;
	/**
	 * Defaults to 14 dp converted to pixels; the padding setters store raw values with no dp
	 * conversion.
	 */
	int 左侧菜单项内边距=取绝度像素(14);
	int 右侧菜单项内边距=取绝度像素(14);
	public SlideMenuImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		// The layout and its ids are looked up by name at run time through 系统相关类.取资源索引, so those
		// resources must exist in the app package.
		View view = LayoutInflater.from(mainActivity.getContext()).inflate(系统相关类.取资源索引(NPStringFog.decode(""), ""), null);
		jiedui =  (AbsoluteLayout) view.findViewById(系统相关类.取资源索引(NPStringFog.decode(""), ""));
		drawerLayout = (FantasyDrawerLayout) view.findViewById(系统相关类.取资源索引(NPStringFog.decode(""), ""));
		左侧 = (SideBar) view.findViewById(系统相关类.取资源索引(NPStringFog.decode(""), ""));
		左侧.setFantasyListener(new FantasyListener() {
			@Override
			public boolean onHover(View view) {
				return false;
			}

			@Override
			public boolean onSelect(View view) {
				// A selected child that is not a TextView throws ClassCastException here. It is
				// caught and logged, so no event is dispatched, yet onSelect still returns true.
				try {
					左侧菜单被选中(((TextView)(view)).getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onCancel() {

			}
		});
		右侧 = (SideBar) view.findViewById(系统相关类.取资源索引(NPStringFog.decode(""), ""));
		右侧.setFantasyListener(new FantasyListener() {
			@Override
			public boolean onHover(View view) {
				return false;
			}

			@Override
			public boolean onSelect(View view) {
				try {
					右侧菜单被选中(((TextView)(view)).getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onCancel() {

			}
		});
		return view;
	}


    /**
     * 以下为菜单项控件的创建
     * **/
    public TextView gettext(String neirong) {
    	TextView textView  = new TextView(mainActivity.getContext());
    	textView.setText(neirong);
    	textView.setPadding(左侧菜单项内边距,左侧菜单项内边距,左侧菜单项内边距,左侧菜单项内边距);
    	textView.setTextSize(字体大小);
        // Colours pair index by index with the state sets below, and a ColorStateList uses the
        // first set the view matches. An enabled, unfocused, unpressed item skips entries 0 and 1
        // and matches entry 2, so it gets normal. An enabled focused item matches entry 1 and gets
        // 0, which is transparent.
        int[] colors = new int[]{pressed, 0, normal, 0, 0, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};//触摸或点击
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};//获得焦点
        states[2] = new int[]{android.R.attr.state_enabled};//能否点击
        states[3] = new int[]{android.R.attr.state_focused};//也是获得焦点
        states[4] = new int[]{android.R.attr.state_window_focused};//窗口获得焦点
        // The empty set matches every state, so it acts as the fallback and must stay last.
        states[5] = new int[]{};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        textView.setTextColor(colorStateList);
        return textView;
    }
    /**
     * Identical to gettext except that it uses the right-side padding.
     */
    public TextView gettext2(String neirong) {
    	TextView textView  = new TextView(mainActivity.getContext());
    	textView.setText(neirong);
    	textView.setPadding(右侧菜单项内边距,右侧菜单项内边距,右侧菜单项内边距,右侧菜单项内边距);
    	textView.setTextSize(字体大小);
        int[] colors = new int[]{pressed, 0, normal, 0, 0, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};//触摸或点击
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};//获得焦点
        states[2] = new int[]{android.R.attr.state_enabled};//能否点击
        states[3] = new int[]{android.R.attr.state_focused};//也是获得焦点
        states[4] = new int[]{android.R.attr.state_window_focused};//窗口获得焦点
        states[5] = new int[]{};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        textView.setTextColor(colorStateList);
        return textView;
    }
	public int  取绝度像素 (int dp)
	{
		final  float scale =  上下文操作.取全局上下文().getResources().getDisplayMetrics().density;
		// Multiplies by display density and adds 0.5 before truncating, to round to nearest. For
		// example, 14 dp at density 2.0 gives 28.5 and becomes 28, and at density 1.5 gives 21.5
		// and becomes 21.
		return  (int ) (dp *  scale  +  0.5f );
	}


	@Override
	public void 右侧菜单被选中(String text) {
		// Passes the selected item's text as the event argument.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), text);
	}

	@Override
	public void 左侧菜单被选中(String text) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), text);
	}

	@Override
	public void 打开右侧菜单() {
		// Gravity.END and START follow layout direction, so in a right-to-left layout they open
		// the opposite physical sides.
		drawerLayout.openDrawer(Gravity.END);
	}

	@Override
	public void 打开左侧菜单() {
		drawerLayout.openDrawer(Gravity.START);
	}

	@Override
	public void 添加右侧菜单(String text) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Right-side items are right-aligned inside the bar; left-side items are added without
		// explicit params.
		layoutParams.gravity = Gravity.RIGHT;
		右侧.addView(gettext2(text), layoutParams);
	}

	@Override
	public void 添加右侧菜单2(int icon, String text) {
        // setBounds is needed because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // draws with the bounds already set; here those are the drawable's minimum width and
        // height.
        Drawable drawable = 上下文操作.取全局上下文().getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		TextView tv = gettext2(text);
		// Places the icon at the left of the text.
		tv.setCompoundDrawables(drawable, null, null, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.RIGHT;
		右侧.addView(tv, layoutParams);
	}

	@Override
	public void 添加左侧菜单(String text) {
		左侧.addView(gettext(text));
	}

	@Override
	public void 添加左侧菜单2(int icon, String text) {
        Drawable drawable = 上下文操作.取全局上下文().getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		TextView tv = gettext(text);
		tv.setCompoundDrawables(drawable, null, null, null);
		左侧.addView(tv);
	}

	@Override
	public void 添加控件(ViewComponent view) {
		view.销毁();
		// Android's addView throws IllegalStateException if this view still has a parent at this
		// point.
		jiedui.addView(view.getView());
	}

	@Override
	public void 清空右侧菜单() {
		// Removes every item on that side; stored padding, colours and font size are kept for
		// items added later.
		右侧.removeAllViews();
	}

	@Override
	public void 清空左侧菜单() {
		左侧.removeAllViews();
	}


	@Override
	public void 置右侧菜单项内边距(int 内边距) {
		// Only items created after this call get the new padding, and the value is used as pixels
		// as given.
		右侧菜单项内边距 = 内边距;

	}

	@Override
	public void 置左侧菜单项内边距(int 内边距) {
		左侧菜单项内边距 = 内边距;
	}

	@Override
	public void 置右侧菜单背景色(int color) {
		// Unlike the item setters, this applies at once to the existing bar.
		右侧.setBackgroundColor(color);
	}

	@Override
	public void 置左侧菜单背景色(int color) {
		左侧.setBackgroundColor(color);
	}


    @Override
	public void 置右侧菜单宽度(int width) {
		// The cast requires the bar's layout params in the inflated layout to be RelativeLayout
		// params. The width is in pixels and is applied on the next layout pass.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) 右侧.getLayoutParams();
		layoutParams.width = width;
		右侧.setLayoutParams(layoutParams);
	}

	@Override
	public void 置左侧菜单宽度(int width) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) 左侧.getLayoutParams();
		layoutParams.width = width;
		左侧.setLayoutParams(layoutParams);
	}

	@Override
	public void 置获取焦点时颜色(int jiaodian) {
		// Used for the pressed state of items built afterwards; existing items keep their colour
		// list.
		pressed = jiaodian;
	}

	@Override
	public void 置失去焦点时颜色(int shijiao) {
		// Used for the enabled-unfocused and fallback states of items built afterwards.
		normal = shijiao;
	}


	@Override
	public void 置字体大小(int textSize) {
		// TextView.setTextSize(float) treats the value as scaled pixels; the default of 18 applies
		// until this is called, and only to new items.
		字体大小 = textSize;
	}



}

/*
 * Implements the label component on a ShimmerTextView driven by a Shimmer animator. Both are
 * created in createView and kept in fields that later calls reuse, so the effect methods need
 * createView to have run first. Clicks and long presses on the view come back to this object. It
 * dispatches its own event and, once 绑定事件 has stored a listener, also sends the stored index to
 * that listener. Text can be set as HTML, either plain or with image sources that are resource
 * ids. Font size is converted to pixels when the app reports adaptive sizing.
 */
package com.e4a.runtime.components.impl.android.u5c0fu6bdbu6807u7b7eu7279u6548u7c7bu5e93;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.TextViewComponent;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.ok.textview.shandong.Shimmer;
import com.ok.textview.shandong.ShimmerTextView;

import obfuse.NPStringFog;

public class u5c0fu6bdbu6807u7b7eu7279u6548Impl extends TextViewComponent implements u5c0fu6bdbu6807u7b7eu7279u6548 , View.OnClickListener , View.OnLongClickListener
{
	//声明变量
	ShimmerTextView view;
	/**
	 * view and shimmer stay null until createView runs; 滚动特效开, 滚动特效关 and 置滚动特效速度 use shimmer
	 * directly.
	 */
	Shimmer shimmer;

	//fontsize标志字体大小
	private float fontsize=9;
	//绑定用属性
	private u4e8bu4ef6u76d1u542cu5668Impl 监听器;
	/**
	 * bind becomes true on the first 绑定事件 call and is never set back to false, so clicks go to the
	 * most recently stored listener.
	 */
	private boolean bind=false;
	//绑定赋值事件ID
	private int index;

	/**
	 * 构造
	 */
	public u5c0fu6bdbu6807u7b7eu7279u6548Impl(ComponentContainer container) {
		super(container);
	}

	/**
	 * 重载创建视图函数
	 */
	@Override
	protected View createView() {
		view = new ShimmerTextView(mainActivity.getContext());
		shimmer = new Shimmer();
		// The ellipsize mode is looked up by name with TruncateAt.valueOf, which throws
		// IllegalArgumentException if the decoded name matches no constant.
		view.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
		//获得焦点
		view.setFocusable(true);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		被单击();//触发
		// The component's own event fires first; then the bound listener gets the index last set
		// by 置组件索引, or 0 if it was never set.
		if (bind==true){
			监听器.被单击(index);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		被长按();
		if (bind==true){
			监听器.被长按(index);
		}
		// Returning true consumes the long press, so Android does not also report a click when the
		// finger lifts.
		return true;
	}
	/**
	 *   添加移动滚动
	 */
	@Override
	public void 添加滚动条 ()
	{
		TextView TV = (TextView) getView();
		MovementMethod method = new ScrollingMovementMethod();
		TV.setMovementMethod(method);
	}

	/**
	 *   打开滚动效果
	 */
	@Override
	public void 滚动特效开 ()
	{
		// cancel() runs before start(), so each call starts the effect again from a stopped state.
		shimmer.cancel();
		shimmer.start(view);
	}

	/**
	 *   关闭滚动效果
	 */
	@Override
	public void 滚动特效关 ()
	{
		shimmer.cancel();
	}

	/**
	 *   添加删除线
	 */
	@Override
	public void 添加删除线 ()
	{
		TextView TV = (TextView) getView();
		// The strike-through bit is ORed into the paint's existing flags, so the other flags are
		// kept; invalidate then redraws with the new paint.
		TV.getPaint().setFlags(TV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		TV.invalidate();
	}

	/**
	 *   设置动态标签背景图片
	 */
	@Override
	public void 置背景图片 (int 资源索引)
	{
		View VW = getView();
		VW.setBackgroundResource(资源索引);
		VW.invalidate();
	}

	/**
	 *   设置滚动特效时长
	 */
	@Override
	public void 置滚动特效速度 (int 时间)
	{
		shimmer.setDuration(时间);
	}

	/**
	 *   设置动态标签点击事件
	 */
	@Override
	public void 绑定事件 (u4e8bu4ef6u76d1u542cu5668 绑定)
	{
		// The argument is cast to u4e8bu4ef6u76d1u542cu5668Impl, so any other implementation of
		// the interface throws ClassCastException here.
		监听器= (u4e8bu4ef6u76d1u542cu5668Impl)绑定 ;
		bind=true;
	}

	/**
	 *   @param 超文本 超文本内容
	 */
	@Override
	public void 加载超文本 (String 超文本)
	{
		TextView TV = (TextView) getView();
		// No ImageGetter is passed, so images in the markup are not loaded.
		Spanned spanned = Html.fromHtml(超文本);
		TV.setText(spanned);
		TV.invalidate();
	}
	@Override
	public void 加载超文本2 (String 超文本)
	{
		TextView textView = (TextView) getView();

		// 图片来源按资源ID解析
		Spanned spanned = Html.fromHtml(超文本, new Html.ImageGetter()
				{
					@Override
					public Drawable getDrawable(String source) {
						// Each img source must be a decimal resource id: src="123" is parsed to
						// 123 and looked up as a drawable, and a non-numeric source throws
						// NumberFormatException out of fromHtml.
						int id = Integer.parseInt(source);
						Drawable drawable = mainActivity.getContext().getResources().getDrawable(id);
						// Bounds are set to the drawable's intrinsic size because the text draws
						// the image within the bounds it returns; without bounds it would have
						// zero size.
						drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
						return drawable;
					}
					},null);
			textView.setText(spanned);
			textView.invalidate();
	}
	/**
	 *   设置组件绑定事件序号
	 */
	@Override
	public void 置组件索引 (int 事件序号)
	{
		// The index is kept in two places: the view id, which 取组件索引 reads back, and the index
		// field, which click forwarding uses.
		getView().setId(事件序号);
		index=事件序号;
	}

	/**
	 *   取组件绑定事件序号
	 */
	@Override
	public int 取组件索引 ()
	{
		return getView().getId();
	}

	// getter 函数
	@Override
	public float 字体大小 ()
	{
		return this.fontsize;
	}

	/**
	 *   设置字体大小。默认为9
	 */
	// setter 函数
	@Override
	public void 字体大小 (float 字体大小)
	{
		TextView TV = (TextView) getView();
		// With adaptive sizing the value goes through 转换字体大小 and is applied in pixels; otherwise
		// setTextSize(float) treats it as scaled pixels.
		if(u5e94u7528u64cdu4f5c.是否自适应()){
			TV.setTextSize( TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(字体大小));
		}else {
			TV.setTextSize(字体大小);
		}
		// The requested value, not the converted one, is kept, so the getter returns what the
		// caller set.
		this.fontsize = 字体大小;
	}

	/**
	 * 自定义字体
	 * 参数：字体文件路径或assets目录下的路径
	 */
	//自定义字体
	@Override
	public void 自定义字体 (String 字体名称)
	{
		TextView view = (TextView)getView();
		Typeface face;
		// Names that start with the decoded prefix are loaded as font files; every other name is
		// opened from the app's assets.
		if( 字体名称.startsWith(NPStringFog.decode(""))) {
			// 文件路径
			face = Typeface.createFromFile( 字体名称 );
		} else {
			// 取系统asset管理器
			AssetManager m = mainActivity.getContext().getAssets();
			face = Typeface.createFromAsset( m, 字体名称 );
		}
		view.setTypeface(face);
	}
	/**
	 *   点击（按下并抬起）事件
	 */
	@Override
	public void 被单击 ()
	{
		// 被单击 and 被长按 each dispatch their decoded event name with no arguments.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}
	/**
	 *   长按事件
	 */
	@Override
	public void 被长按 (){
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}
}

/*
 * Shows a scrolling list of rows, each stored as a map of strings in listItems, and draws every
 * row through the inner NoScrollListViewAdapter as a group header, checkbox, image with a count
 * badge, title and info text over a progress bar, three subtitles and a button. Item methods read
 * or write one row's map by index, and most style setters store a field and call
 * notifyDataSetChanged so getView reapplies it to the visible rows. Clicks, long presses,
 * scrolling, horizontal flings, button and checkbox clicks and image loads are passed on as events
 * through EventDispatcher. Images go through the shared ImageLoader once 初始化下载引擎 has run, and are
 * read from files or assets before that. createView builds listItems, items and the adapter, so it
 * must run before any item or style method.
 */
package com.e4a.runtime.components.impl.android.advancedlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.上下文操作;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.系统相关类;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obfuse.NPStringFog;

/**
 * Implements the list's click, long-click and scroll callbacks itself, so createView can register
 * this object as all three listeners.
 */
public class u9ad8u7ea7u5217u8868u6846Impl extends ViewComponent implements u9ad8u7ea7u5217u8868u6846, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener
{
	/**
	 * Last value passed to 背景图片(String), kept even when no drawable could be loaded from it.
	 */
	private String backgroundImage = NPStringFog.decode("");
	/**
	 * Last resource id passed to 背景图片2; stays -1 until that setter is called.
	 */
	private int backgroundImage2 = -1;

	/**
	 * ListView whose only change is in measuring, controlled by the outer field 自动拉伸.
	 */
	public class NoScrollListView extends ListView {

		public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		public NoScrollListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public NoScrollListView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        	// When 自动拉伸 is true, the height spec becomes AT_MOST with Integer.MAX_VALUE >> 2, the
        	// largest size a MeasureSpec can hold because its top two bits carry the mode.
        	// ListView then measures every row and reports their total height instead of a height
        	// capped by the parent. When the flag is false the parent's spec passes through
        	// unchanged.
        	heightMeasureSpec = 自动拉伸 ?
        			 MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
        			 : heightMeasureSpec;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * When true, every text view in a row is filled through 加载超文本内容 (Html.fromHtml) instead of
	 * plain setText.
	 */
	private boolean richtext = false;
    /**
     * These four flags are read in getView through 显示图片, 显示信息, 显示按钮 and 显示选择框 on each bind, and
     * they decide whether the image, info line, button and checkbox are visible.
     */
    private boolean haveImage = true;
    private boolean haveInfo = true;
    private boolean haveButton = true;
    private boolean haveCheck = false;
    /**
     * Text sizes are passed to setTextSize in its default unit, or converted by 转换字体大小 and applied
     * as raw pixels when 是否自适应 returns true. The colors are ARGB ints.
     */
    private float GrouptextSize = 9;
    private int GrouptextColor = 0xff000000;
    private int GroupbackColor = 0xffcccccc;
    private float TitletextSize = 9;
    private int TitletextColor = 0xff000000;
    private float TitleAtextSize = 9;
    private int TitleAtextColor = 0xff000000;
    private float TitleBtextSize = 9;
    private int TitleBtextColor = 0xff8c8a8c;
    private float TitleCtextSize = 9;
    private int TitleCtextColor = 0xff8c8a8c;
    private float InfotextSize = 9;
    private int InfotextColor = 0xff8c8a8c;
    private float ButtontextSize = 9;
    private int ButtontextColor = 0xff000000;
    /**
     * Image and button sizes are in dp and converted with 取相对像素. getView reads them only when it
     * builds a new row view, so rows reused from convertView keep the size they were built with.
     */
    private int ImageWitdh = 50;
    private int ImageHeight = 50;
    private int ButtonWitdh = 55;
    private int ButtonHeight = 35;
    /**
     * Returned from onItemLongClick. True consumes the long press so no context menu opens; 绑定弹出菜单
     * sets it to false.
     */
    private boolean 不弹出菜单 = true;
    /**
     * 1 hides both progress bars, 2 shows only the foreground bar, and any other value shows both.
     */
    private int 进度条风格 = 1;
    private int 进度条前景色 = 0xff00ff00;
    private int 进度条背景色 = 0xff444444;
    /**
     * 1 maps to FIT_XY, 2 to CENTER_INSIDE, and any other value to FIT_CENTER in getView.
     */
    private int 图片显示方式 = 1;
    /**
     * Read only when getView builds a new row view, where it makes title and info single-line with
     * ellipsizing.
     */
    private boolean 缩略显示 = false;

    //下载引擎
    private ImageLoader imageLoader;
    /**
     * Null until 初始化下载引擎 runs. getView and 清空下载缓存 test it together with imageLoader to decide
     * whether the loader is in use.
     */
    private DisplayImageOptions options;
    /**
     * Positions whose image load has already been given the completion listener. Only 清空项目 empties
     * it.
     */
    private Set<Integer> items;
    /**
     * Set by 初始化下载引擎. When true, getView attaches the listener on a position's first load so
     * 图片加载完毕 events are raised.
     */
    private boolean 监听加载完毕 = false;

	/**
	 * Created by 监听触摸手势 and fed every touch event of the list.
	 */
	private GestureDetector mGestureDetector;

	/**
	 * One map per row. The adapter holds this same list instance, so any change here shows once
	 * notifyDataSetChanged is called.
	 */
	private List<Map<String, String>> listItems;// 存放文字、图片信息
	private NoScrollListViewAdapter NoScrollListViewAdapter;

	/**
	 * Last values from onScroll, kept because onScrollStateChanged receives no positions of its
	 * own.
	 */
	private int FirstVisibleItem, VisibleItemCount, TotalItemCount;
	/**
	 * Read by NoScrollListView.onMeasure. 自动拉伸高度 changes it and triggers a new layout pass.
	 */
	private boolean 自动拉伸 = false; 
	
	public u9ad8u7ea7u5217u8868u6846Impl(ComponentContainer container) 
	{
		super(container);
	}

	/**
	 * Creates the row list, the loaded-position set and the adapter around one shared list, then
	 * wires this object as the click, long-click and scroll listener.
	 */
	@Override
	protected View createView() 
	{
		ListView lv = new NoScrollListView(mainActivity.getContext());
		lv.setFocusable(true);
		listItems = new ArrayList<Map<String, String>>();
		items = new HashSet<Integer>();
		NoScrollListViewAdapter = new NoScrollListViewAdapter(mainActivity.getContext(), listItems);
		lv.setAdapter(NoScrollListViewAdapter);
		lv.setOnItemClickListener(this);
		lv.setOnItemLongClickListener(this);
		// A cache color hint of 0 keeps the list from filling its background with a solid color
		// while scrolling, so custom row and list backgrounds stay visible.
		lv.setCacheColorHint(0);
		lv.setOnScrollListener(this);
		
		return lv;
	}
	
	@Override
	public BaseAdapter getAdapter()
	{
		return NoScrollListViewAdapter;
	}
	
	@Override
	public ListView getListView()
	{
		// The view returned by getView is the NoScrollListView built in createView, so the cast
		// holds.
		ListView LV= (ListView) getView();
		return LV;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id)
	{
		// The adapter position is passed straight on. 表项被单击 turns it into the event.
		表项被单击(index);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long l)
	{
		// The event is raised first. The return value then tells ListView whether the long press
		// was consumed: true by default, false after 绑定弹出菜单 so a registered context menu can open.
		表项被长按(index);
		return 不弹出菜单;
	}
	
	@Override
	public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount)
	{
		// Only records positions. Events are raised when scrolling stops, in onScrollStateChanged.
		FirstVisibleItem = firstVisibleItem;
		VisibleItemCount = visibleItemCount;
		TotalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// At rest, the scroll event is raised with the stored positions, then top or bottom is
		// reported. For example, 20 rows with first 12 and 8 visible gives 12+8=20, which reports
		// bottom. Top is checked first, so with first 0, 5 visible and 5 total only top is
		// reported.
		if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE)  //停止滚动
	    {  
			表项被滚动(FirstVisibleItem,VisibleItemCount,TotalItemCount);
			if(FirstVisibleItem==0)
	            滚动到顶部();
	        else if((FirstVisibleItem+VisibleItemCount)==TotalItemCount)
	            滚动到底部();
	    }  
	
		//SCROLL_STATE_IDLE(空闲状态),SCROLL_STATE_FLING(惯性滚动),SCROLL_STATE_TOUCH_SCROLL(滚动)
	}

	@Override
	public float 信息字体大小() {
		// 这里返回组件的属性值
		
		return InfotextSize;
	}

	@Override
	public void 信息字体大小(float InfotextSize) {
		// 这里设置组件的属性值
		
		this.InfotextSize = InfotextSize;
		// Asks the adapter to rebind every visible row, and getView applies the new size there.
		// The other style setters that call notifyDataSetChanged work the same way.
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 信息字体颜色() {
		// 这里返回组件的属性值
		
		return InfotextColor;
	}

	@Override
	public void 信息字体颜色(int InfotextColor) {
		// 这里设置组件的属性值
		
		this.InfotextColor = InfotextColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 分组字体大小() {
		// 这里返回组件的属性值
		
		return GrouptextSize;
	}

	@Override
	public void 分组字体大小(float GrouptextSize) {
		// 这里设置组件的属性值
		
		this.GrouptextSize = GrouptextSize;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 分组字体颜色() {
		// 这里返回组件的属性值
		
		return GrouptextColor;
	}

	@Override
	public void 分组字体颜色(int GrouptextColor) {
		// 这里设置组件的属性值
		
		this.GrouptextColor = GrouptextColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 分组背景颜色() {
		// 这里返回组件的属性值
		return GroupbackColor;
	}

	@Override
	public void 分组背景颜色(int GroupbackColor) {
		// 这里设置组件的属性值
		
		this.GroupbackColor = GroupbackColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 初始化下载引擎(int 正在加载图片, int 网址为空, int 下载失败, int 圆角半径, boolean 加载完毕时触发此事件)
	{
		// Builds the configuration for the shared ImageLoader singleton. LIFO order loads the most
		// recently requested images first, such as rows that have just scrolled into view. Only
		// one decoded size per URI is kept in memory, and disk cache file names are MD5 hashes of
		// the URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(上下文操作.取全局上下文())
		        .threadPriority(Thread.MAX_PRIORITY)
		        .denyCacheImageMultipleSizesInMemory()
		        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
		        .tasksProcessingOrder(QueueProcessingType.LIFO)
		        .writeDebugLogs()
		        .build();
		ImageLoader.getInstance().init(config);
		
		imageLoader = ImageLoader.getInstance();
		// The three int arguments are drawable resource ids shown while loading, for an empty URI
		// and on failure. A radius above 0 selects rounded corners. RGB_565 stores each pixel in 2
		// bytes instead of 4, with no alpha channel.
		if(圆角半径>0)
		{
			options = new DisplayImageOptions.Builder()
	        .showImageOnLoading(正在加载图片)
	        .showImageForEmptyUri(网址为空)
	        .showImageOnFail(下载失败)
	        .cacheInMemory(true)
	        .cacheOnDisk(true)
	        .considerExifParams(true)
	        .bitmapConfig(Bitmap.Config.RGB_565)
	        .displayer(new RoundedBitmapDisplayer(圆角半径))
	        .build();
		}
		else
		{
			options = new DisplayImageOptions.Builder()
	        .showImageOnLoading(正在加载图片)
	        .showImageForEmptyUri(网址为空)
	        .showImageOnFail(下载失败)
	        .cacheInMemory(true)
	        .cacheOnDisk(true)
	        .considerExifParams(true)
	        .bitmapConfig(Bitmap.Config.RGB_565)
	        .displayer(new SimpleBitmapDisplayer())
	        .build();
		}
		
		// Once options and imageLoader are set, getView stops using local drawables and loads
		// every image through the loader.
		监听加载完毕 = 加载完毕时触发此事件;
	}

	@Override
	public void 删除项目(int 项目索引)
	{
		// Later rows shift down by one. An index outside 0..size-1 throws
		// IndexOutOfBoundsException.
		listItems.remove(项目索引);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 刷新表项()
	{
		// Rebinds the visible rows from listItems and the current style fields without changing
		// any data.
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 副标题一字体大小()
	{
		return TitleAtextSize;
	}

	@Override
	public void 副标题一字体大小(float TitleAtextSize)
	{
		this.TitleAtextSize = TitleAtextSize;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 副标题一字体颜色()
	{
		return TitleAtextColor;
	}

	@Override
	public void 副标题一字体颜色(int TitleAtextColor)
	{
		this.TitleAtextColor = TitleAtextColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 副标题三字体大小()
	{
		return TitleCtextSize;
	}

	@Override
	public void 副标题三字体大小(float TitleCtextSize)
	{
		this.TitleCtextSize = TitleCtextSize;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 副标题三字体颜色()
	{
		return TitleCtextColor;
	}

	@Override
	public void 副标题三字体颜色(int TitleCtextColor)
	{
		this.TitleCtextColor = TitleCtextColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 副标题二字体大小()
	{
		return TitleBtextSize;
	}

	@Override
	public void 副标题二字体大小(float TitleBtextSize)
	{
		this.TitleBtextSize = TitleBtextSize;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 副标题二字体颜色()
	{
		return TitleBtextColor;
	}

	@Override
	public void 副标题二字体颜色(int TitleBtextColor)
	{
		this.TitleBtextColor = TitleBtextColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 加载超文本(boolean richtext)
	{
		this.richtext = richtext;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 加载超文本()
	{
		return richtext;
	}

	@Override
	public String 取副标题一(int 项目索引)
	{
		 // Each item getter reads one string from the row's map under a fixed key. An index
		 // outside 0..size-1 throws IndexOutOfBoundsException.
		 return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取副标题三(int 项目索引)
	{
		 return listItems.get(项目索引).get(NPStringFog.decode(""));      
	}

	@Override
	public String 取副标题二(int 项目索引)
	{
		 return listItems.get(项目索引).get(NPStringFog.decode(""));       
	}

	@Override
	public int 取图片显示方式()
	{
		return 图片显示方式;
	}

	@Override
	public boolean 取选择框状态(int 项目索引)
	{
		// Compares the stored checkbox value with a fixed marker string. getView uses the same
		// comparison to decide whether the box is checked.
		return listItems.get(项目索引).get(NPStringFog.decode("")).equals(NPStringFog.decode(""));
	}

	@Override
	public String 取项目信息(int 项目索引)
	{
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目分组标题(int 项目索引)
	{
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public boolean 取项目分组状态(int 项目索引)
	{
		// Compares the stored group value with a fixed marker. getView uses the same test to show
		// or hide the group header.
		return listItems.get(项目索引).get(NPStringFog.decode("")).equals(NPStringFog.decode(""));
	}

	@Override
	public String 取项目图片(int 项目索引)
	{
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目按钮图片(int 项目索引)
	{
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目按钮标题(int 项目索引)
	{
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public int 取项目数()
	{		
		return listItems.size();
	}

	@Override
	public String 取项目标记(int 项目索引)
	{
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目标题(int 项目索引)
	{
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public int 取项目消息数(int 项目索引)
	{
		// The count is stored as decimal text by 置项目消息数. parseInt throws NumberFormatException if
		// the stored text is not a decimal integer. The three parsing getters below work the same
		// way.
		return Integer.parseInt(listItems.get(项目索引).get(NPStringFog.decode("")));
	}

	@Override
	public int 取项目背景图片(int 项目索引)
	{
		return Integer.parseInt(listItems.get(项目索引).get(NPStringFog.decode("")));
	}

	@Override
	public int 取项目背景色(int 项目索引)
	{
		return Integer.parseInt(listItems.get(项目索引).get(NPStringFog.decode("")));
	}

	@Override
	public int 取项目进度(int 项目索引)
	{
		return Integer.parseInt(listItems.get(项目索引).get(NPStringFog.decode("")));
	}

	@Override
	public void 图片加载完毕(boolean 加载成功, String 网址, byte[] 数据)
	{
		// Raises the image-loaded event. The data array holds the PNG bytes of the loaded bitmap,
		// or null when loading was cancelled or failed.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),加载成功,网址,数据);
	}

    /**
     * Passed to displayImage only for a position's first load while 监听加载完毕 is set. The start
     * callback is left empty.
     */
    ImageLoadingListener listener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view)
        {
        }
 
		@Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
        	// The bitmap is re-encoded as PNG so the event carries bytes rather than a Bitmap.
        	图片加载完毕(true, imageUri, Bitmap2Bytes(loadedImage));
        }
 
		@Override
        public void onLoadingCancelled(String imageUri, View view)
        {
        	// Cancellation and failure both report false with no data, so the event does not say
        	// which of the two happened.
        	图片加载完毕(false, imageUri, null);
        }
        
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason)
        {
        	图片加载完毕(false, imageUri, null);
        }
    };

    /**
     * Encodes the bitmap as PNG in memory. PNG is lossless, so the quality argument of 100 has no
     * effect, and the whole encoded image is held in one array.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {    
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);    
        return baos.toByteArray();    
    }  

	@Override
	public int 图片宽度()
	{
		// 这里返回组件的属性值
		return ImageWitdh;
	}

	@Override
	public void 图片宽度(int ImageWitdh)
	{
		// 这里设置组件的属性值
		this.ImageWitdh = ImageWitdh;
		// Only requests a redraw. The new width is used by getView when it next builds a row view.
		// The height and button size setters below behave the same way.
		ListView lv= (ListView)this.getView();
   	    lv.invalidate();
	}

	@Override
	public int 图片高度()
	{
		// 这里返回组件的属性值
		return ImageHeight;
	}

	@Override
	public void 图片高度(int ImageHeight)
	{
		// 这里设置组件的属性值
		
		this.ImageHeight = ImageHeight;
		ListView lv= (ListView)this.getView();
   	    lv.invalidate();
	}

	@Override
	public float 按钮字体大小()
	{
		// 这里返回组件的属性值
		return ButtontextSize;
	}

	@Override
	public void 按钮字体大小(float ButtontextSize)
	{
		// 这里设置组件的属性值
		this.ButtontextSize = ButtontextSize;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 按钮字体颜色()
	{
		// 这里返回组件的属性值
		return ButtontextColor;
	}

	@Override
	public void 按钮字体颜色(int ButtontextColor)
	{
		// 这里设置组件的属性值
		this.ButtontextColor = ButtontextColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 按钮宽度()
	{
		// 这里返回组件的属性值
		return ButtonWitdh;
	}

	@Override
	public void 按钮宽度(int ButtonWitdh)
	{
		// 这里设置组件的属性值
		this.ButtonWitdh = ButtonWitdh;
		ListView lv= (ListView)this.getView();
   	    lv.invalidate();
	}

	@Override
	public void 按钮被单击(int 项目索引)
	{
		// Raised from the button's click listener in getView with the position the row was bound
		// to.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),项目索引);
	}

	@Override
	public int 按钮高度()
	{
		// 这里返回组件的属性值
		return ButtonHeight;
	}

	@Override
	public void 按钮高度(int ButtonHeight)
	{
		// 这里设置组件的属性值
		this.ButtonHeight = ButtonHeight;
		ListView lv= (ListView)this.getView();
   	    lv.invalidate();
   	    
	}

	@Override
	public void 插入项目(int 表项索引, String 标题, String 信息, String 图片, String 按钮, String 按钮图片)
	{
		// Builds a new map for the row using the same sequence of puts as 添加项目. This ensures the
		// values getView reads with equals and parseInt are in place before the row is bound.
		// Title, info, image, button text and button image come from the arguments, and the rest
		// start from fixed defaults.
		Map<String, String> map = new HashMap<String, String>();   
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), 标题);
        map.put(NPStringFog.decode(""), 信息);
        map.put(NPStringFog.decode(""), 图片);
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), 按钮);
        map.put(NPStringFog.decode(""), 按钮图片);
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
  		map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
       
        // Inserts before the row at 表项索引 and shifts the later rows up. Valid indexes run from 0 to
        // size; anything else throws IndexOutOfBoundsException.
        listItems.add(表项索引, map);
        NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 显示信息(boolean HaveInfo)
	{
		// 这里设置组件的属性值
		this.haveInfo = HaveInfo;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 显示信息()
	{
		// 这里返回组件的属性值
		return haveInfo;
	}

	@Override
	public void 显示图片(boolean HaveImage)
	{
		// 这里设置组件的属性值
		this.haveImage = HaveImage;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 显示图片()
	{
		// 这里返回组件的属性值
		return haveImage;
	}

	@Override
	public void 显示按钮(boolean HaveButton)
	{
		// 这里设置组件的属性值
		this.haveButton = HaveButton;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 显示按钮()
	{
		// 这里返回组件的属性值
		return haveButton;
	}

	@Override
	public void 显示选择框(boolean HaveCheck)
	{
		// 这里设置组件的属性值
		this.haveCheck = HaveCheck;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 显示选择框()
	{
		// 这里返回组件的属性值
		return haveCheck;
	}

	@Override
	public float 标题字体大小()
	{
		// 这里返回组件的属性值
		return TitletextSize;
	}

	@Override
	public void 标题字体大小(float TitletextSize)
	{
		// 这里设置组件的属性值
		this.TitletextSize = TitletextSize;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 标题字体颜色()
	{
		// 这里返回组件的属性值
		return TitletextColor;
	}

	@Override
	public void 标题字体颜色(int TitletextColor)
	{
		// 这里设置组件的属性值
		this.TitletextColor = TitletextColor;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 添加项目(String 标题, String 信息, String 图片, String 按钮, String 按钮图片)
	{
		// Same map layout as 插入项目, but the row is appended at the end.
		Map<String, String> map = new HashMap<String, String>();   
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), 标题);
        map.put(NPStringFog.decode(""), 信息);
        map.put(NPStringFog.decode(""), 图片);
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), 按钮);
        map.put(NPStringFog.decode(""), 按钮图片);
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
        map.put(NPStringFog.decode(""), "");
       
        listItems.add(map);
        NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 清空下载缓存() {
		// Does nothing until 初始化下载引擎 has set both fields. After that it clears both the memory
		// cache and the disk cache of the shared loader.
		if(options != null && imageLoader != null)
		{
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}

	@Override
	public void 清空项目()
	{
		listItems.clear();
		// items is cleared too, so rows added later at the same positions get the load listener
		// again.
		items.clear();
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 滚动到底部()
	{
		// Raised from onScrollStateChanged when the last row is visible after scrolling stops.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 滚动到顶部()
	{
		// Raised from onScrollStateChanged when the first visible position is 0 after scrolling
		// stops.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 监听触摸手势()
	{
		// Only onFling acts. The other overrides return false, so taps and scrolls are left to the
		// ListView.
		GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDoubleTap(MotionEvent e) 
			{
				return false;
			}
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
			{
				// 横向滑动时：向左为4，向右为5
				int iDirection = 0;
				boolean bReturn = false; 
				try 
				{
					// The start point minus the end point in screen coordinates. A finger moving
					// left gives a positive delX: starting at x 300 and ending at x 100 gives 200.
					int delX=(int)(e1.getRawX()-e2.getRawX()); //和起始位置的x距离,向左正，向右负
					int delY=(int)(e1.getRawY()-e2.getRawY()); //和起始位置的y距离，向下负，向上正
					// The gesture is horizontal only when the x distance exceeds the y distance.
					// In the example above, with a y change of 20, 200 > 20 reports 4. A move to
					// the right reports 5.
					if(Math.abs(delX)>Math.abs(delY))
					{
						iDirection = delX>0?4:5;
						触摸手势(iDirection);
						bReturn = true; 
					} 
					else 
					{
						// Vertical flings return false, so the ListView still handles them as
						// scrolling.
						bReturn = false; 
					}
				}catch(Exception e){} 
				return bReturn; 
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
			{
				return false;
			}
			
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) 
			{
				return false;
			}
			};
			mGestureDetector = new GestureDetector(listener);	
			
			ListView lv= (ListView)this.getView();
			
			lv.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					// Returns the detector's result, so only the event that completes a horizontal
					// fling is consumed and all other events reach the ListView.
					return mGestureDetector.onTouchEvent(event);
				}
			});
	}

	@Override
	public void 绑定弹出菜单()
	{
		// The cast holds because createView builds a NoScrollListView. Clearing the flag makes
		// onItemLongClick return false so the context menu can open.
		u5e94u7528u64cdu4f5c.注册弹出菜单((NoScrollListView)this.getView());
		不弹出菜单 = false;
	}

	@Override
	public void 缩略显示内容(boolean 缩略)
	{
		// Only rows built after this call pick up the new setting, because getView reads it only
		// when creating a row view.
		缩略显示 = 缩略;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置分割线颜色(int 颜色)
	{
		ListView lv= (ListView)this.getView();
		
		// 1 and 2 pick the platform's dark and bright divider drawables, and any other value is
		// used as an ARGB color. As a result, the colors 1 and 2 cannot be used as colors here.
		if(颜色 == 1)
		{
			lv.setDivider(mainActivity.getContext().getResources().getDrawable(android.R.drawable.divider_horizontal_dark));
		}
		else if( 颜色 == 2)
		{
			lv.setDivider(mainActivity.getContext().getResources().getDrawable(android.R.drawable.divider_horizontal_bright));
		}
		else
		{
			lv.setDivider(new ColorDrawable(颜色));
		}
		
		// setDivider takes the divider height from the drawable, and a ColorDrawable reports no
		// intrinsic height, so the height is set back to 1 pixel (not dp) here.
		lv.setDividerHeight(1);
   	    lv.invalidate();
	}

	@Override
	public void 置分割线高度(int 高度)
	{
		ListView lv= (ListView)this.getView();
		// Unlike 置分割线颜色, this height is given in dp and converted, so 2 becomes 4 pixels at
		// density 2.0.
		lv.setDividerHeight(取相对像素(高度));
   	    lv.invalidate();
	}

	@Override
	public void 置副标题一(int 项目索引, String 职位)
	{
		// Writes the subtitle text and rebinds the visible rows. Out-of-range indexes throw
		// IndexOutOfBoundsException, like the other item setters.
		listItems.get(项目索引).put(NPStringFog.decode(""), 职位);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置副标题三(int 项目索引, String 提交按钮)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 提交按钮);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置副标题二(int 项目索引, String 距离)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 距离);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置图片显示方式(int 方式)
	{
		图片显示方式 = 方式;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置现行选中项(int 项目索引)
	{
		ListView lv= (ListView)this.getView();
		// setSelection moves the list so that this row is selected or, in touch mode, scrolled to
		// the top.
		lv.setSelection(项目索引);
	}

	@Override
	public void 置进度条颜色(int 前景色, int 背景色)
	{
		进度条前景色 = 前景色;
		进度条背景色 = 背景色;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置进度条风格(int 风格)
	{
		进度条风格 = 风格;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置选中项颜色(int 颜色)
	{
		ListView lv= (ListView)this.getView();
		// The selector becomes a flat color drawn behind pressed and selected rows.
		lv.setSelector(new ColorDrawable(颜色));
   	    lv.invalidate();
	}

	@Override
	public void 置选择框状态(int 项目索引, boolean 状态)
	{
		// Writes the marker string for checked or unchecked into the row. The checkbox click
		// listener in getView calls this before raising the click event.
		Map<String,String> item = listItems.get(项目索引);
		if(状态)
		{
			item.put(NPStringFog.decode(""), "");	
		}
		else
		{
			item.put(NPStringFog.decode(""), "");
		}
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目信息(int 项目索引, String 信息)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 信息);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目分组标题(int 项目索引, String 标题)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 标题);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目分组状态(int 项目索引, boolean 状态)
	{
		Map<String,String> item = listItems.get(项目索引);
		if(状态)
		{
			item.put(NPStringFog.decode(""), "");	
		}
		else
		{
			item.put(NPStringFog.decode(""), "");
		}
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目图片(int 项目索引, String 图片)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 图片);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目按钮图片(int 项目索引, String 图片)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 图片);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目按钮标题(int 项目索引, String 按钮标题)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 按钮标题);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
   public void 置项目标记(int 项目索引, String 标记)
	{
		// Unlike the other item setters, this one does not call notifyDataSetChanged, so the
		// visible rows are not rebound.
		listItems.get(项目索引).put(NPStringFog.decode(""), 标记);
	}

	@Override
	public void 置项目标题(int 项目索引, String 标题)
	{
		listItems.get(项目索引).put(NPStringFog.decode(""), 标题);
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目消息数(int 项目索引, int 数量)
	{
		// Stored as decimal text. getView parses it and shows the badge only when the value is
		// greater than 0.
		listItems.get(项目索引).put(NPStringFog.decode(""), Integer.toString(数量));
   	    NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目背景图片(int 项目索引, int 背景图片)
	{
		// Stored as the decimal text of a resource id. getView passes it to setBackgroundResource
		// unless it equals the marker for no image.
		listItems.get(项目索引).put(NPStringFog.decode(""), Integer.toString(背景图片));
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目背景色(int 项目索引, int 颜色)
	{
		// Stored as the signed decimal text of the color. For example, 0xFFFF0000 is stored as
		// "-65536", and parseInt in getView restores the same bits.
		listItems.get(项目索引).put(NPStringFog.decode(""), Integer.toString(颜色));
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目进度(int 项目索引, int 进度)
	{
		// getView sizes the foreground bar at 进度×2 dp. A value of 50 gives 100 dp, and 100 fills
		// the 200 dp background bar.
		listItems.get(项目索引).put(NPStringFog.decode(""), Integer.toString(进度));
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 背景图片() {
		return backgroundImage;
	}

	@Override
	public void 背景图片(String ImagePath) {
        backgroundImage = ImagePath;
		Drawable backgroundDrawable = null;
		
        // An empty path leaves the background unchanged. A path with the fixed prefix is read from
        // the file system if the file exists, and any other path is opened as an asset. If the
        // file is missing or the asset cannot be read, the drawable stays null and
        // setBackgroundDrawable removes the background.
        if(ImagePath.length()>0){
        	if(ImagePath.startsWith(NPStringFog.decode(""))){
            	if(new File(ImagePath).exists()){
            		backgroundDrawable = Drawable.createFromPath(ImagePath);
            	}
        	}else{
        		try {
        			InputStream in = mainActivity.getContext().getResources().getAssets().open(ImagePath);
        			backgroundDrawable=Drawable.createFromStream(in, ImagePath);
        			in.close();
        		} catch (IOException e) {
        		}
        	}
        	ListView v = (ListView)this.getView();
        	v.setBackgroundDrawable(backgroundDrawable);
        	v.invalidate();
        }
	}

	@Override
	public int 背景图片2() {
		return backgroundImage2;
	}

	@Override
	public void 背景图片2(int backgroundImage2) {
		this.backgroundImage2 = backgroundImage2;
		// Replaces whatever background 背景图片(String) set, because both setters write the same view
		// background.
		getView().setBackgroundResource(backgroundImage2);
	}

	@Override
    public void 自动拉伸高度(boolean active) {
        自动拉伸 = active;
        // notifyDataSetChanged requests a new layout, which makes onMeasure read the changed flag.
        NoScrollListViewAdapter.notifyDataSetChanged();
    }

    private int 取相对像素(int x)
    {
    	// Converts dp to pixels using the screen density, and adding 0.5 before truncating rounds
    	// to the nearest pixel. At density 1.5, 5 gives 7.5+0.5=8, and at density 2.0 it gives 10.
    	return (int) (x * mainActivity.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

	@Override
	public void 表项被单击(int 项目索引)
	{
		// 当表项被单击时触发
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目索引);
	}

	@Override
	public void 表项被滚动(int 起始索引,int 可见项目数,int 项目总数)
	{
		// 当表项被滚动时触发
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 起始索引,可见项目数,项目总数);
	}

	@Override
	public void 表项被长按(int 项目索引)
	{
		// 当表项被长按时触发
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目索引);
	}

	@Override
	public void 触摸手势(int 手势方向)
	{
		// Receives 4 for a leftward and 5 for a rightward fling from the detector set up in
		// 监听触摸手势.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 手势方向);
	}

	@Override
	public void 选择框被单击(int 项目索引,boolean 是否为选中状态)
	{
		// 当选择框被单击时触发
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目索引,是否为选中状态);
	}

	/**
	 * Reads the outer class's style fields and flags on every bind. Its list is the same instance
	 * as the outer listItems, so changes made through the outer item methods show here after
	 * notifyDataSetChanged.
	 */
	private class NoScrollListViewAdapter extends BaseAdapter 
	{
		private Context context;
		private List<Map<String, String>> listItems;// 存放文字、图片信息

		public NoScrollListViewAdapter(Context context, List<Map<String, String>> listItems) 
		{
			this.context = context;
			this.listItems = listItems;
		}
		
		/**
		 * Applies the same path rules as 背景图片(String). It returns null for an empty string, a
		 * missing file or an unreadable asset, and callers pass that null on as "no background".
		 */
		private Drawable getDrawable(String image)
		{
			Drawable backgroundDrawable = null;
			if(image.length()>0)
	        {
	        	if(image.startsWith(NPStringFog.decode("")))
	        	{
	            	if(new File(image).exists())
	            	{
	            		backgroundDrawable = Drawable.createFromPath(image);
	            	}
	        	}
	        	else
	        	{
	        		try {
	        			InputStream in = context.getResources().getAssets().open(image);
	        			backgroundDrawable=Drawable.createFromStream(in, image);
	        			in.close();
	        		} catch (IOException e) {
	        		}
	        	}
	        }
			return backgroundDrawable;
		}
		
		private void 加载超文本内容(TextView Tv,String con)
	    {
			// The image getter accepts only numeric img sources and treats them as drawable
			// resource ids. A non-numeric source makes it return null.
			Tv.setText(Html.fromHtml(con, new Html.ImageGetter(){
				@Override
				public Drawable getDrawable(String source) {
					Drawable drawable = null;
					int id;
					try {
						id = Integer.parseInt(source);
					} catch (NumberFormatException e) {	// 不是资源编号的图片不显示
						return null;
					}
					drawable = mainActivity.getContext().getResources().getDrawable(id);
					// A Drawable with empty bounds draws nothing, so the bounds are set to its
					// intrinsic size before Html places it in the text.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
					return drawable;
				}
			}, null));
			Tv.invalidate();
	    }
		
		@Override
		public int getCount() 
		{
			// Counts the shared list directly, so a row removed there disappears from the count at
			// the next notify.
			return listItems.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		/**
		 * Builds the row's view tree once per new view and keeps a ListItemView holder in its tag,
		 * then rebinds every part from the row's map and the style fields on each call. Recycled
		 * views carry the last row's state, so every branch sets a value both ways.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			View v=null;
			
			// ListView does not ask for rows when getCount is 0, so this branch is not normally
			// reached.
			if(listItems.size()==0)
			{
				v=null;	
			}
			else
			{
	 			ListItemView listItemView = null;
				if (convertView == null) 
				{
					listItemView = new ListItemView();
			
		            // The vertical root holds the group header above one horizontal line: the
		            // checkbox, the image box, the text column, and a right column with titleB,
		            // the button and titleC.
		            LinearLayout mainview = new LinearLayout(context); 
		            LinearLayout.LayoutParams mainviewparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
		            mainview.setOrientation(LinearLayout.VERTICAL);
		            listItemView.group = new TextView(context);
		            listItemView.group.setPadding(取相对像素(5), 取相对像素(2), 0, 取相对像素(2));
		            listItemView.group.setBackgroundColor(GroupbackColor);
		            mainview.addView(listItemView.group,mainviewparams);
		            
		    		LinearLayout ll = new LinearLayout(context); 
		    		ll.setOrientation(LinearLayout.HORIZONTAL);
		    		ll.setVerticalGravity(Gravity.CENTER_VERTICAL);
		            LinearLayout.LayoutParams Cbparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		            listItemView.check = new CheckBox(context);
		            // A focusable child inside a ListView row stops the row from receiving item
		            // clicks, so the checkbox and the button are made non-focusable.
		            listItemView.check.setFocusable(false);
		            listItemView.check.setLayoutParams(Cbparams);
		            ll.addView(listItemView.check, Cbparams); 
		            
		            RelativeLayout ly = new RelativeLayout(context);    // 图片和消息数量
		            // The image box size is fixed from ImageWitdh and ImageHeight at build time.
		            // The image fills it minus a 5 dp margin on each side.
		            LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(取相对像素(ImageWitdh), 取相对像素(ImageHeight)); 
		            RelativeLayout.LayoutParams imageviewparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		            imageviewparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		            imageviewparams.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(5));
		            listItemView.image = new ImageView(context);
		            listItemView.image.setLayoutParams(imageviewparams);
		            ly.addView(listItemView.image,imageviewparams); 
		            
		            // A 20×20 dp badge for the message count, pinned to the top-right of the image
		            // box.
		            RelativeLayout.LayoutParams countviewparams = new RelativeLayout.LayoutParams(取相对像素(20), 取相对像素(20));
		            countviewparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		            listItemView.count = new TextView(context);
		            listItemView.count.setLayoutParams(countviewparams);
					ly.addView(listItemView.count,countviewparams);                   
				    ll.addView(ly, lyparams); 
				    
				    LinearLayout ly1 = new LinearLayout(context);  // 标题和信息框
				    LinearLayout.LayoutParams ly1params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
				    // A weight of 1 lets the text column take all the width the image and the
				    // right column leave free.
				    ly1params.weight = 1;
				    ly1.setOrientation(LinearLayout.VERTICAL);
		            LinearLayout.LayoutParams viewaparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);   
					viewaparams.weight = 1;
					listItemView.title = new TextView(context);
					if(缩略显示)
					{
						listItemView.title.setSingleLine(true);
						listItemView.title.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
					}
					listItemView.title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					listItemView.title.setPadding(0, 取相对像素(5), 0, 取相对像素(2));
					listItemView.title.setLayoutParams(viewaparams);
					ly1.addView(listItemView.title,viewaparams);
					
					LinearLayout.LayoutParams infoviewparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					infoviewparams.weight = 1;
					
					FrameLayout fay = new FrameLayout(context);
					
        		    // Both bars share this 200×8 dp layout. getView later gives the foreground bar
        		    // its own width based on the row's progress.
        		    FrameLayout.LayoutParams progressparams = new FrameLayout.LayoutParams(取相对像素(200), 取相对像素(8), Gravity.CENTER | Gravity.LEFT); 
        		    listItemView.背景 = new TextView(context);
        		    fay.addView(listItemView.背景, progressparams);
        		    
        		    listItemView.前景 = new TextView(context);
        		    fay.addView(listItemView.前景, progressparams);
        		    
					listItemView.info = new TextView(context);
					if(缩略显示)
					{
						listItemView.info.setSingleLine(true);
						listItemView.info.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
					}
					listItemView.info.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					listItemView.info.setPadding(0, 取相对像素(2), 0, 取相对像素(5));
		            FrameLayout.LayoutParams infotextparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,Gravity.CENTER | Gravity.LEFT); 
					// The info text is added to the frame after the two bars, so it is drawn on
					// top of them.
					fay.addView(listItemView.info,infotextparams);
		            
		            ly1.addView(fay,infoviewparams);
					
				    ll.addView(ly1,ly1params);
				    
				    LinearLayout.LayoutParams viewAparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);   
				    viewAparams.weight = 1;
					listItemView.titleA = new TextView(context);
					listItemView.titleA.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
					listItemView.titleA.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					listItemView.titleA.setPadding(0, 0, 0, 取相对像素(5));
					listItemView.titleA.setLayoutParams(viewAparams);
					ly1.addView(listItemView.titleA,viewAparams);
					
		            LinearLayout ly2 = new LinearLayout(context);
		            ly2.setOrientation(LinearLayout.VERTICAL);
		            LinearLayout.LayoutParams viewBparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);   
		            viewBparams.weight = 1;
					listItemView.titleB = new TextView(context);
					listItemView.titleB.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
					listItemView.titleB.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
	    			listItemView.titleB.setPadding(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(2));
					listItemView.titleB.setLayoutParams(viewBparams);
					ly2.addView(listItemView.titleB,viewBparams);
		                       
		            // Button size in dp, fixed when the row view is built.
		            LinearLayout.LayoutParams holderviewparams = new LinearLayout.LayoutParams(取相对像素(ButtonWitdh), 取相对像素(ButtonHeight));
		            holderviewparams.weight = 1;
		    		holderviewparams.setMargins(取相对像素(5), 0, 取相对像素(5), 0);
					listItemView.button = new Button(context);
					listItemView.button.setFocusable(false);
					ly2.addView(listItemView.button,holderviewparams);
					                     
		            LinearLayout.LayoutParams viewCparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);   
					viewCparams.weight = 1;
					listItemView.titleC = new TextView(context);
					listItemView.titleC.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
					listItemView.titleC.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
					listItemView.titleC.setPadding(取相对像素(5), 取相对像素(2), 取相对像素(5), 取相对像素(5));
					listItemView.titleC.setLayoutParams(viewCparams);
					ly2.addView(listItemView.titleC,viewCparams);
					
				    ll.addView(ly2,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 
					mainview.addView(ll,mainviewparams);
					
					v=mainview;
		            // 为视图对象设置标签
					v.setTag(listItemView);
				} 
				else 
				{
					v = convertView;
					listItemView = (ListItemView) v.getTag();
				}
				listItemView.group.setBackgroundColor(GroupbackColor);
			
				// 设置文字和图片
	    		if(u5e94u7528u64cdu4f5c.是否自适应())
	            {
	              listItemView.group.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(GrouptextSize));
	            }
	            else
	            {
	    		  listItemView.group.setTextSize(GrouptextSize);
	            }
				listItemView.group.setTextColor(GrouptextColor);
				if(richtext)
				{
					加载超文本内容(listItemView.group,listItems.get(position).get(NPStringFog.decode("")));
				}
				else
				{
					listItemView.group.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				// The header is shown only when the row's group value equals the marker, and it is
				// hidden otherwise.
				if(listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")))
				{
					listItemView.group.setVisibility(View.VISIBLE);
				}
				else
				{
					listItemView.group.setVisibility(View.GONE);
				}

				final CheckBox checkbox = listItemView.check;
				if(listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")))
				{
					checkbox.setChecked(true);
				}
				else
				{
					checkbox.setChecked(false);
				}
				
				// A new listener is attached on every bind so that it captures this bind's
				// position, and a recycled checkbox then reports the row it now shows. The state
				// is stored first and then the event is raised.
				checkbox.setOnClickListener(new View.OnClickListener()
				{
					@Override
        			public void onClick(View v)
        			{
        				置选择框状态(position, checkbox.isChecked());
        				选择框被单击(position, checkbox.isChecked());
        			}
        		});
				if(显示选择框())
	    		{
	    			checkbox.setVisibility(View.VISIBLE);
	    		}
	    		else
	    		{
	    			checkbox.setVisibility(View.GONE);
	    		}
				
				if(图片显示方式 == 1)
				{
					listItemView.image.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				else if(图片显示方式 == 2)
				{
					listItemView.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				}
				else
				{
					listItemView.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				
				String imageurl = listItems.get(position).get(NPStringFog.decode(""));
				// The loader path is used only after 初始化下载引擎. Otherwise the image is built locally
				// from the stored path.
				if(options != null && imageLoader != null)
				{					
					if(监听加载完毕)
					{
						Integer integer = new Integer(position);
						// A position's first display passes the listener so 图片加载完毕 fires. Later
						// rebinds of the same position, such as scrolling back to it, load without
						// it until 清空项目 clears the set.
						if(items.contains(integer))
						{
							imageLoader.displayImage(imageurl, listItemView.image, options);		
						}
						else
						{
							items.add(integer);
							imageLoader.displayImage(imageurl, listItemView.image, options, listener);
						}
					}
					else
					{
						imageLoader.displayImage(imageurl, listItemView.image, options);		
					}
				}
				else
				{
					// The local drawable is set as the background, so it is stretched to the
					// view's bounds and the scale type chosen above does not apply to it.
					listItemView.image.setBackgroundDrawable(getDrawable(imageurl));
				}
				
				String count = listItems.get(position).get(NPStringFog.decode(""));
				// parseInt throws NumberFormatException if the stored count is not a decimal
				// integer. A count of 0 or less leaves the badge INVISIBLE rather than GONE, so it
				// still takes up its space.
				if(Integer.parseInt(count) > 0)
				{
					listItemView.count.setBackgroundResource(系统相关类.取资源索引(NPStringFog.decode(""), ""));
					listItemView.count.setVisibility(View.VISIBLE);
					listItemView.count.setTextSize(9);
					listItemView.count.setTextColor(Color.WHITE);
					listItemView.count.setGravity(Gravity.CENTER);
					listItemView.count.setText(count);
				}
				else
				{
					listItemView.count.setVisibility(View.INVISIBLE);
				}
				
				if(u5e94u7528u64cdu4f5c.是否自适应())
	            {
	              listItemView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
	            }
	            else
	            {
				  listItemView.title.setTextSize(TitletextSize);
	            }
				listItemView.title.setTextColor(TitletextColor);
				if(richtext)
				{
					加载超文本内容(listItemView.title,listItems.get(position).get(NPStringFog.decode("")));
				}
				else
				{
					listItemView.title.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				
				if(u5e94u7528u64cdu4f5c.是否自适应())
	            {
	              listItemView.info.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
	            }
	            else
	            {
				  listItemView.info.setTextSize(InfotextSize);
	            }
				listItemView.info.setTextColor(InfotextColor);
				// This visibility is only provisional. The 显示信息 check further down sets the final
				// visibility of the info line.
				if(listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")))
				{
					listItemView.info.setVisibility(View.GONE);
				}
				else
				{
					listItemView.info.setVisibility(View.VISIBLE);
				}
				if(richtext)
				{
					加载超文本内容(listItemView.info,listItems.get(position).get(NPStringFog.decode("")));
				}
				else
				{
					listItemView.info.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				
				listItemView.背景.setBackgroundColor(进度条背景色);
				listItemView.前景.setBackgroundColor(进度条前景色);
				
				// Foreground width is progress×2 dp. For example, 30 gives 60 dp, which is 120
				// pixels at density 2.0, drawn from the left edge over the 200 dp background.
				FrameLayout.LayoutParams progressparams = new FrameLayout.LayoutParams(取相对像素(Integer.parseInt(listItems.get(position).get(NPStringFog.decode("")))*2), 取相对像素(8), Gravity.CENTER | Gravity.LEFT);  
				listItemView.前景.setLayoutParams(progressparams);
				if(进度条风格 == 1)
				{
					listItemView.背景.setVisibility(View.INVISIBLE);
					listItemView.前景.setVisibility(View.INVISIBLE);
				}
				else if(进度条风格 == 2)
				{
					listItemView.背景.setVisibility(View.INVISIBLE);
					listItemView.前景.setVisibility(View.VISIBLE);
				}
				else
				{
					listItemView.背景.setVisibility(View.VISIBLE);
					listItemView.前景.setVisibility(View.VISIBLE);
				}
				
				if(u5e94u7528u64cdu4f5c.是否自适应())
	            {
	              listItemView.titleA.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(TitleAtextSize));
	            }
	            else
	            {
				  listItemView.titleA.setTextSize(TitleAtextSize);
				}
				listItemView.titleA.setTextColor(TitleAtextColor);
				// Each subtitle is hidden when its stored text equals the marker, and shown
				// otherwise.
				if(listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")))
				{
					listItemView.titleA.setVisibility(View.GONE);
				}
				else
				{
					listItemView.titleA.setVisibility(View.VISIBLE);
				}
				if(richtext)
				{
					加载超文本内容(listItemView.titleA,listItems.get(position).get(NPStringFog.decode("")));
				}
				else
				{
					listItemView.titleA.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				
				if(u5e94u7528u64cdu4f5c.是否自适应())
	            {
	              listItemView.titleB.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(TitleBtextSize));
	            }
	            else
	            {
	              listItemView.titleB.setTextSize(TitleBtextSize);
				}	
				listItemView.titleB.setTextColor(TitleBtextColor);
				if(listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")))
				{
					listItemView.titleB.setVisibility(View.GONE);
				}
				else
				{
					listItemView.titleB.setVisibility(View.VISIBLE);
				}
				if(richtext)
				{
					加载超文本内容(listItemView.titleB,listItems.get(position).get(NPStringFog.decode("")));
				}
				else
				{
					listItemView.titleB.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				
				if(u5e94u7528u64cdu4f5c.是否自适应())
	            {
	              listItemView.titleC.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(TitleCtextSize));
	            }
	            else
	            {
				  listItemView.titleC.setTextSize(TitleCtextSize);
				}
				listItemView.titleC.setTextColor(TitleCtextColor);
				if(listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")))
				{
					listItemView.titleC.setVisibility(View.GONE);
				}
				else
				{
					listItemView.titleC.setVisibility(View.VISIBLE);
				}
				if(richtext)
				{
					加载超文本内容(listItemView.titleC,listItems.get(position).get(NPStringFog.decode("")));
				}
				else
				{
					listItemView.titleC.setText(listItems.get(position).get(NPStringFog.decode("")));
				}

				// A null drawable from getDrawable removes any background left on a recycled
				// button.
				listItemView.button.setBackgroundDrawable(getDrawable(listItems.get(position).get(NPStringFog.decode(""))));
				listItemView.button.setFocusable(false);
				if(u5e94u7528u64cdu4f5c.是否自适应())
	            {
				  listItemView.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(ButtontextSize));
	            }
	            else
	            {
				  listItemView.button.setTextSize(ButtontextSize);
				}
				listItemView.button.setTextColor(ButtontextColor);
				listItemView.button.setGravity(Gravity.CENTER);
				if(richtext)
				{
					加载超文本内容(listItemView.button,listItems.get(position).get(NPStringFog.decode("")));
				}
				else
				{
					listItemView.button.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				// As with the checkbox, a new listener per bind makes the button report the
				// position shown now.
				listItemView.button.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						按钮被单击(position);
					}
				});
				
				if(显示图片())
				{
					listItemView.image.setVisibility(View.VISIBLE);
				}
				else
				{
					listItemView.image.setVisibility(View.GONE);
				}
				// Final say on the info line: it shows only when 显示信息 is on and the row's info
				// value differs from the marker. When it is hidden, the title drops its bottom
				// padding so it is not left with a gap below.
				if(显示信息() && !listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")))
				{
					listItemView.info.setVisibility(View.VISIBLE);
					listItemView.title.setPadding(0, 取相对像素(5), 0, 取相对像素(2));
				}
				else
				{
					listItemView.info.setVisibility(View.GONE);
					listItemView.title.setPadding(0, 取相对像素(5), 0, 0);
				}
				if(显示按钮())
				{
					listItemView.button.setVisibility(View.VISIBLE);
				}
				else
				{
					listItemView.button.setVisibility(View.GONE);
				}
				
				String color = listItems.get(position).get(NPStringFog.decode(""));
				// A stored color replaces the row background. Otherwise the background is made
				// transparent, which also clears a color left by the row this view showed before.
				if(!color.equals(NPStringFog.decode("")))
				{
					v.setBackgroundColor(Integer.parseInt(color));
				}
				else
				{
					v.setBackgroundColor(0x00000000);
				}
				
				// Applied after the color step, so a resource background replaces the color. For
				// rows without one, the color step has already replaced whatever background the
				// recycled view had.
				String res = listItems.get(position).get(NPStringFog.decode(""));
				if(!res.equals(NPStringFog.decode("")))
				{
					v.setBackgroundResource(Integer.parseInt(res));
				}
			}
			return v;
		}

		/**
		 * Holder for one row's child views, created once per row view and kept in its tag. 前景 and
		 * 背景 are the two progress bar views.
		 */
		public final class ListItemView 
		{ 

			public TextView group;
			public CheckBox check;
			public TextView title;
			public TextView info; 
			public TextView titleA;
			public TextView titleB;
			public TextView titleC;
			public TextView 前景;
			public TextView 背景;
			public ImageView image; 
			public Button button;
			public TextView count;
		}
	}
}

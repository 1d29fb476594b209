/*
 * Shows a vertical timeline as a list in which each row is one string map in listItems. The inner
 * adapter builds each row as three columns: year-month and day text, an axis line with a dot
 * image, and an optional picture beside a title and a detail text. Item methods add, insert,
 * change or remove maps and then notify the adapter. Most style setters store a value and notify
 * the adapter so visible rows rebind, while the picture-size and dot-size setters only invalidate
 * the view. createView must run before any other method, since it creates the list, the position
 * set and the adapter. Online pictures go through Universal Image Loader only after 初始化下载引擎 sets
 * imageLoader and options; until then the adapter reads pictures as local files or assets.
 */
package com.e4a.runtime.components.impl.android.timeline;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.上下文操作;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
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
 * 事件轴/时间线组件, 支持显示文字及图片
 */
								
public final class u65f6u95f4u8f74Impl extends ViewComponent implements Timeline, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * The adapter holds this same list object, so a change made here shows in the view once
	 * notifyDataSetChanged rebinds the rows.
	 */
	private List<Map<String, String>> listItems; 
	private ListViewAdapter listViewAdapter;
	private boolean haveImage = true;	// 是否显示图片
	/**
	 * onItemLongClick returns this value, and true consumes the long press so no context menu
	 * opens; 绑定弹出菜单 sets it to false.
	 */
	private boolean 不弹出菜单 = true;	//显示菜单参数 
	private boolean haveTime = true;	
	private float YearMonthtextSize = 9;	// 年月的字号大小
	private int YearMonthtextColor = 0xFF000000;	// 年月的字号颜色
	private float DaytextSize = 14;	// 日号大小
	private int DaytextColor = 0xFF07C15E;	// 日号颜色
	/**
	 * LineWidth, ImageWitdh, ImageHeight, CircleWitdh and CircleHeight are in dp and are turned
	 * into pixels by 取相对像素 when a row is bound or built.
	 */
	private int LineWidth = 3;	// 线的宽度
	private int LineColor = 0xFF07C15E;	// 线的颜色
	private float TitletextSize = 9;	// 标题文字的字号大小 
	private int TitletextColor = 0xFF000000;	// 标题文字的字号颜色
	private float InfotextSize = 9;	// 详细信息文字的字号大小
	private int InfotextColor = 0xFF8C8A8C;	// 详细信息文字的字号颜色
	/**
	 * The picture size is read only when getView builds a new row view, so recycled rows keep the
	 * size they were built with.
	 */
	private int ImageWitdh = 90;	// 图片宽度
	private int ImageHeight = 70;	// 图片高度
	private int CircleWitdh = 30;	// 圈子宽度
	private int CircleHeight = 30;	// 圈子高度
	/**
	 * imageLoader and options stay null until 初始化下载引擎 runs, and getView uses that null to choose
	 * between local drawables and the loader.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Holds the positions whose picture load already carries the listener, so each position
	 * reports 图片加载完毕 once; 插入项目 and 删除项目 shift these positions and 清空项目 empties the set.
	 */
	private Set<Integer> items;
	private boolean 监听加载完毕 = false;
	/**
	 * NoScrollListView.onMeasure reads this flag to choose between its own content height and the
	 * parent's height.
	 */
	private boolean 自动拉伸 = false;
	
	/*
	 * Bitmap转成Bytes
	 */
	private byte[] Bitmap2Bytes(Bitmap bm) {
		// The listener uses this to hand a loaded bitmap to 图片加载完毕 as bytes; PNG is lossless, so
		// the quality argument of 100 has no effect on the output.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	
	/**
	 * 构造方法
	 */
	public u65f6u95f4u8f74Impl(ComponentContainer container) {
		super(container);
	}
	
    @Override
    protected View createView() {
    	NoScrollListView listView = new NoScrollListView(mainActivity.getContext());
    	listView.setFocusable(true);		// 获取焦点
    	
    	// The list and the set must exist before the adapter is built, because the adapter keeps a
    	// reference to this exact list and getView reads the set.
    	listItems = new ArrayList<Map<String, String>>();
    	items = new HashSet<Integer>();
    	listViewAdapter = new ListViewAdapter(mainActivity.getContext(), listItems);
    	listView.setAdapter(listViewAdapter);
    	
    	//点击事件
    	listView.setOnItemClickListener(this);
    	//长按监听事件
    	listView.setOnItemLongClickListener(this);
    	
    	// 去除缓存背景色和分隔线
    	listView.setCacheColorHint(0);
    	// With no divider the rows touch, so the axis line in each row meets the line in the next.
    	listView.setDivider(null);

        return listView;
    }	    
	
    //点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Forwards only the position, which 表项被单击 dispatches as a runtime event.
		u65f6u95f4u8f74Impl.this.表项被单击(position);
		
	}
	
	//长按事件
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		u65f6u95f4u8f74Impl.this.表项被长按(position);
		// Returning false after 绑定弹出菜单 lets the long press go on to open the registered context
		// menu.
		return 不弹出菜单;
	}	    
	
	//时间轴项目的详细信息字体大小
	@Override
    public float 信息字体大小() {
    	return InfotextSize;
	}

	//时间轴项目的详细信息字体大小
	@Override
	public void 信息字体大小(float size) {
		// notifyDataSetChanged makes every visible row go through getView again, where
		// InfotextSize is applied; the other text setters work the same way.
		InfotextSize = size;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();			// 更新listView
	}
	
	//时间轴项目的详细信息字体颜色
	@Override
	public int 信息字体颜色() {
		return InfotextColor;
	}

	//时间轴项目的详细信息字体颜色
	@Override
	public void 信息字体颜色(int color) {
		InfotextColor = color;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();			// 更新listView		
	}	
	
	//初始化下载引擎, 图片下载设置方法, 在调用加载在线图片相关方法之前一般需调用此方法
	@Override
    public void 初始化下载引擎(int DiplayImageOnLoadingId, int CannotUseId, int DownloadFailId, int DisplayCircleBubble, boolean 监听图片下载完毕) {
		// One global config for the loader singleton: highest thread priority, a LIFO queue so the
		// most recently requested picture loads first, MD5-named disk cache files, and only one
		// cached size of each image in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(上下文操作.取全局上下文())
        .threadPriority(Thread.MAX_PRIORITY)
        .denyCacheImageMultipleSizesInMemory()
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .writeDebugLogs()
        .build();
		
		// 初始化
        ImageLoader.getInstance().init(config);
        
        imageLoader = ImageLoader.getInstance();

		// A positive value picks rounded corners with that radius in pixels, e.g. 10 gives corners
		// of radius 10; zero or a negative value shows the bitmap unchanged.
		if (DisplayCircleBubble>0) {
			options = new DisplayImageOptions.Builder()
				.showImageOnLoading(DiplayImageOnLoadingId)// 等待图片加载图片  
	            .showImageForEmptyUri(CannotUseId)	// 图片地址为空时显示的图片
	            .showImageOnFail(DownloadFailId)		// 加载图片出现问题, 会显示该图片  
	            .cacheInMemory(true)				// 使用内存缓存
	            .cacheOnDisk(true)					// 启用硬盘缓存
	            .considerExifParams(true)			// 考虑到EXIF参数
	            .bitmapConfig(Bitmap.Config.RGB_565)		// 表示需要解码的质量
	            .displayer(new RoundedBitmapDisplayer(DisplayCircleBubble))	// 圆角图片
	            .build();
		} else {
			options = new DisplayImageOptions.Builder()
				.showImageOnLoading(DiplayImageOnLoadingId)	// 等待图片加载图片  	
				.showImageForEmptyUri(CannotUseId)	// 图片地址为空时显示的图片
				.showImageOnFail(DownloadFailId)		// 加载图片出现问题, 会显示该图片
				.cacheInMemory(true)				// 使用内存缓存
	            .cacheOnDisk(true)					// 启用硬盘缓存
	            .considerExifParams(true)			// 考虑到EXIF参数
				.bitmapConfig(Bitmap.Config.RGB_565)		// 表示需要解码的质量
				.displayer(new SimpleBitmapDisplayer())	// 不进行任何逻辑处理
				.build();
		}
		
		// Only calls to getView made after this point read the new flag.
		监听加载完毕 = 监听图片下载完毕;
	}
	
	//删除项目: 删除指定位置的项目
	@Override  
	public void 删除项目(int index) {
		// list.remove throws for an index outside 0..size-1, before the set is touched.
		listItems.remove(index);
		// 已触发过图片加载事件的位置随之前移
		Set<Integer> shifted = new HashSet<Integer>();
		// Drops the removed position and moves later ones down by one, e.g. {1, 3, 5} with index 3
		// becomes {1, 4}, so the flags stay with their rows.
		for (Integer i : items) {
			if (i != index) shifted.add(i > index ? i - 1 : i);
		}
		items = shifted;
    	listViewAdapter.notifyDataSetChanged();		// 更新listView
	}

	//泡泡图像
	@Override
	public String 取气泡图片(int index) {
		// Each getter reads one entry of the row's map; the value is null if that key was never
		// put, and list.get throws for an index out of range.
		return listItems.get(index).get(NPStringFog.decode(""));
	}

	//连接点图像
	@Override
	public String 取轴点图片(int index) {
		return listItems.get(index).get(NPStringFog.decode(""));
	}
	
	//时间轴项目的详细信息
	@Override
	public String 取项目信息(int index) {
		return listItems.get(index).get(NPStringFog.decode(""));
	}

	//时间轴项目的图片
	@Override
	public String 取项目图片(int index) {
		return listItems.get(index).get(NPStringFog.decode(""));
	}

	//时间轴项目的年与月
	@Override
	public String 取项目年月(int index) {
		return listItems.get(index).get(NPStringFog.decode(""));
	}

	//时间轴项目的项目个数
	@Override
	public int 取项目数() {
		return listItems.size();
	}

	//时间轴项目的日
	@Override
	public String 取项目日期(int index) {
		return listItems.get(index).get(NPStringFog.decode(""));
	}

	//时间轴项目的标记符号
	@Override
	public String 取项目标记(int index) {
		return listItems.get(index).get(NPStringFog.decode(""));
	}

	//时间轴项目的标题
	@Override
	public String 取项目标题(int index) {
		return listItems.get(index).get(NPStringFog.decode(""));
	}

	//加载图片完毕：此方法在监听时间轴图片下载完毕属性为真时有效。ok是否加载成功，url是图片的链接或路径，imageData是当ok为真时需返回图片的字节集数据 
	@Override
	public void 图片加载完毕(boolean ok, String url, byte[] imageData) {
		// imageData is null whenever ok is false, as the listener below passes it.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), ok, url, imageData);
	}

	//时间轴项目的图片宽度
	@Override
	public int 图片宽度() {
		return ImageWitdh;
	}
	
	//时间轴项目的图片宽度
	@Override
	public void 图片宽度(int width) {
		ImageWitdh = width;
		// invalidate only redraws; rows that already exist keep the picture size they were built
		// with, since getView reads this value only when it creates a row.
		NoScrollListView listView = (NoScrollListView)getView();
		listView.invalidate();
	}

	//时间轴项目的图片高度
	@Override
	public int 图片高度() {
		return ImageHeight;
	}
	
	//时间轴项目的图片高度
	@Override
	public void 图片高度(int height) {
		ImageHeight = height;
		NoScrollListView listView = (NoScrollListView)getView();
		listView.invalidate();
	}

	//时间轴项目的年月数字的字体大小
	@Override
    public float 年月字体大小() {
		return YearMonthtextSize;
	}
    
    //时间轴项目的年月数字的字体大小
	@Override
    public void 年月字体大小(float YearMonthtextSizes) {
    	YearMonthtextSize = YearMonthtextSizes;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();
	}

    //时间轴项目的年月数字的字体颜色
	@Override
    public int 年月字体颜色() {
		return YearMonthtextColor;
	}
    
    //时间轴项目的年月数字的字体颜色
	@Override
    public void 年月字体颜色(int YearMonthtextColors) {
    	YearMonthtextColor = YearMonthtextColors;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();		
	}

	//在指定项目前插入项目数据
	@Override
	public void 插入项目(int index, String date, String title, String infotion, String img, String yearMonth, String itemTags) {
    	// The six given values go in under their own keys, and two more entries start as empty
    	// strings, for which getDrawable returns null, so those backgrounds stay empty until set.
    	Map<String,String> itemadd=new HashMap<String,String>();
    	itemadd.put(NPStringFog.decode(""), date);
    	itemadd.put(NPStringFog.decode(""), title);
    	itemadd.put(NPStringFog.decode(""), infotion);
    	itemadd.put(NPStringFog.decode(""), img);
    	itemadd.put(NPStringFog.decode(""), yearMonth);
    	itemadd.put(NPStringFog.decode(""), itemTags);
    	itemadd.put(NPStringFog.decode(""), "");
    	itemadd.put(NPStringFog.decode(""), "");
    	// The index may range from 0 to size; an index equal to size appends the item.
    	listItems.add(index, itemadd);
		// 已触发过图片加载事件的位置随之后移
		Set<Integer> shifted = new HashSet<Integer>();
		for (Integer i : items) {
			// Positions at or after the insert point move up by one, e.g. {0, 2} with index 2
			// becomes {0, 3}, because the old row 2 is now row 3.
			shifted.add(i >= index ? i + 1 : i);
		}
		items = shifted;
    	listViewAdapter.notifyDataSetChanged();
	}

	//时间轴项目的日期数字的字体大小
	@Override
	public float 日期字体大小() {
		return DaytextSize;
	}

	//时间轴项目的日期数字的字体大小
	@Override
	public void 日期字体大小(float Date) {
		DaytextSize = Date;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();			// 更新listView
	}
	
	//时间轴项目的日期数字的字体颜色
	@Override
	public int 日期字体颜色() {
		return DaytextColor;
	}

	//时间轴项目的日期数字的字体颜色
	@Override
	public void 日期字体颜色(int DateColor) {
		DaytextColor = DateColor;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();		
	}
	
    //是否显示图片
	@Override
	public void 显示图片(boolean 显示图片) {
		haveImage = 显示图片;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();		
	}
	
	@Override
	public boolean 显示图片() {
		return haveImage;
	}

	//显示年月日
	@Override
	public void 显示年月日(boolean 显示年月日) {
		haveTime = 显示年月日;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();		
	}

	@Override
	public boolean 显示年月日() {
		return haveTime;
	}

	//时间轴项目的标题字体大小
	@Override
	public float 标题字体大小() {
		return TitletextSize;
	}

	//时间轴项目的标题字体大小
	@Override
	public void 标题字体大小(float Tittle) {
		TitletextSize = Tittle;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();
	}

	//时间轴项目的标题字体颜色
	@Override
	public int 标题字体颜色() {
		return TitletextColor;
	}

	//时间轴项目的标题字体颜色
	@Override
	public void 标题字体颜色(int TittleColor) {
		TitletextColor = TittleColor;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();		
	}

	//添加项目: 日期，标题，详细信息，图片路径，年月，标签
	@Override
	public void 添加项目(String date, String title, String infotion, String img, String yearMonth, String itemTags) {
    	Map<String,String> itemadd=new HashMap<String,String>();
    	itemadd.put(NPStringFog.decode(""), date);
    	itemadd.put(NPStringFog.decode(""), title);
    	itemadd.put(NPStringFog.decode(""), infotion);
    	itemadd.put(NPStringFog.decode(""), img);
    	itemadd.put(NPStringFog.decode(""), yearMonth);
    	itemadd.put(NPStringFog.decode(""), itemTags);
    	itemadd.put(NPStringFog.decode(""), "");
    	itemadd.put(NPStringFog.decode(""), "");
    	// Appending needs no shift of items, since the new position is past every existing one.
    	listItems.add(itemadd);
    	listViewAdapter.notifyDataSetChanged();
	}

	//清理下载缓存: 此方法需在调用“初始化下载引擎”方法之后调用才有效果
	@Override
	public void 清空下载缓存() {
		// Returns without effect when the download engine was never set up.
		if (options == null || imageLoader == null) return;
    	imageLoader.clearMemoryCache();		// 清除内存中的缓存
    	imageLoader.clearDiskCache();		// 清除磁盘上的缓存
	}

	//清空项目
	@Override
	public void 清空项目() {
    	listItems.clear();
    	// Clearing the set lets a new item at a reused position report its picture load again.
    	items.clear();
    	listViewAdapter.notifyDataSetChanged();		
	}

	//绑定菜单
	@Override
	public void 绑定弹出菜单() {
		// Registers the list view for the context menu and stops long presses from being consumed.
		u5e94u7528u64cdu4f5c.注册弹出菜单((NoScrollListView) getView());
		不弹出菜单 = false;
	}

	//设置泡泡图像
	@Override
	public void 置气泡图片(int index, String img) {
		// The map is the one held in the shared list, so put changes the row in place, and the
		// notify rebinds it.
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), img);
		listViewAdapter.notifyDataSetChanged();
	}
	
	//设置连接点图像
	@Override
	public void 置轴点图片(int index, String img) {
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), img);
		listViewAdapter.notifyDataSetChanged();
	}	

	//设置时间轴项目的详细信息
	@Override
	public void 置项目信息(int index, String Item) {
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), Item);
		listViewAdapter.notifyDataSetChanged();
	}

	//设置时间轴项目的图片
	@Override
	public void 置项目图片(int index, String img) {
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), img);
		listViewAdapter.notifyDataSetChanged();
	}

	//设置时间轴项目的年与月
	@Override
	public void 置项目年月(int index, String YearMonth) {
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), YearMonth);
		listViewAdapter.notifyDataSetChanged();
	}

	//设置时间轴项目的日
	@Override
	public void 置项目日期(int index, String Date) {
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), Date);
		listViewAdapter.notifyDataSetChanged();
	}

	//设置时间轴项目的标记符号
	@Override
	public void 置项目标记(int index, String Tag) {
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), Tag);
		listViewAdapter.notifyDataSetChanged();
	}

	//设置时间轴项目的标题
	@Override
	public void 置项目标题(int index, String Title) {
		Map<String,String> itemadd=listItems.get(index);
		itemadd.put(NPStringFog.decode(""), Title);
		listViewAdapter.notifyDataSetChanged();
	}
	
	//设置自动拉伸高度: 高度自动适应内容
	@Override
	public void 自动拉伸高度(boolean 自动拉伸高度) {
		自动拉伸 = 自动拉伸高度;
    	ListViewAdapter adapter = (ListViewAdapter)listViewAdapter;
		adapter.notifyDataSetChanged();		
	}

	//表项被单击事件
	@Override
	public void 表项被单击(int index) {
		// Only the position is passed; callers read the row's content back through the 取 methods.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), index);
	}

	//表项被长按事件
	@Override
	public void 表项被长按(int index) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), index);
	}

	//轴点宽度
	@Override
	public int 轴点宽度() {
		return CircleWitdh;
	}

	//轴点宽度
	@Override
	public void 轴点宽度(int width) {
		// Like the picture size, the dot size is read only when a row view is built, so invalidate
		// changes nothing for rows that already exist.
		CircleWitdh = width;
		NoScrollListView listView = (NoScrollListView)getView();
		listView.invalidate();
	}

	//轴点高度
	@Override
	public int 轴点高度() {
		return CircleHeight;
	}

	//轴点高度
	@Override
	public void 轴点高度(int height) {
		CircleHeight = height;
		NoScrollListView listView = (NoScrollListView)getView();
		listView.invalidate();
	}

	//轴线宽度
	@Override
	public int 轴线宽度() {
		return LineWidth;
	}

	//轴线宽度
	@Override
	public void 轴线宽度(int width) {
		LineWidth = width;
		// Unlike the picture and dot sizes, getView sets the line color and width on each bind, so
		// notifying applies this to recycled rows too.
		listViewAdapter.notifyDataSetChanged();
	}

	//轴线颜色
	@Override
	public int 轴线颜色() {
		return LineColor;
	}

	//轴线颜色
	@Override
	public void 轴线颜色(int color) {
		LineColor = color;
		listViewAdapter.notifyDataSetChanged();
	}
	
	/**
	 * ListView whose measured height can grow to fit all its rows, for placing inside a scrolling
	 * parent.
	 */
	public class NoScrollListView extends ListView {

		public NoScrollListView(Context context) {
			super(context);
		}

		public NoScrollListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public NoScrollListView(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
		}
		
		@Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

	        // When 自动拉伸 is set, the height is measured AT_MOST a very large size, so the list
	        // reports the full height of its content; shifting right by 2 keeps the size inside
	        // the 30 bits MeasureSpec uses for size, since its top two bits hold the mode.
	        int expandSpec = 自动拉伸? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec;
	        super.onMeasure(widthMeasureSpec, expandSpec);
	    }		
	}
	
    /**
     * Builds and binds the row views, reading style values straight from the outer fields on each
     * getView call.
     */
    private class ListViewAdapter extends BaseAdapter {
        private Context context; //运行上下文
        private List<Map<String, String>> listItems;

        public ListViewAdapter(Context context, List<Map<String, String>> listItems){
            this.context = context;
            this.listItems = listItems;
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are identified by position alone; getItem and getItemId return fixed values,
            // and the click events carry only the position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            ListItemView listItemView;
            // With an empty shared list, no row is built and null is returned.
            if (listItems.size() == 0) {
            	itemView = null;
            } else {
            // A new row tree is built only when there is no recycled view; its child views are
            // kept in a ListItemView stored as the tag, so reuse needs no lookups.
            if(convertView == null){
            	// 创建表项视图
            	listItemView = new ListItemView();
            	
            	// 水平放置内容
            	LinearLayout Listitem = new LinearLayout(context);
            	Listitem.setOrientation(LinearLayout.HORIZONTAL); 

            	// 第一部分左侧
            	LinearLayout TimeLineleft = new LinearLayout(context);
            	// The left column stacks the year-month cell (60 by 20 dp) above the day cell (60
            	// by 50 dp).
            	LinearLayout.LayoutParams TimeLinelp = new LinearLayout.LayoutParams(
    					LinearLayout.LayoutParams.WRAP_CONTENT,
    					LinearLayout.LayoutParams.WRAP_CONTENT);
            	TimeLineleft.setOrientation(LinearLayout.VERTICAL); 
            	TimeLineleft.setHorizontalGravity(Gravity.CENTER_VERTICAL); 
            	
            	//上面日期部分
            	LinearLayout.LayoutParams aboveTimelp = new LinearLayout.LayoutParams(
            			取相对像素(60),
            			取相对像素(20));
            	// 日期线的年月
            	listItemView.title1 = new TextView(context);
            	listItemView.title1.setGravity(Gravity.CENTER);
            	listItemView.title1.setLayoutParams(aboveTimelp);
            	TimeLineleft.addView(listItemView.title1, aboveTimelp);
            	//下面日部分
            	LinearLayout.LayoutParams bottomTimelp = new LinearLayout.LayoutParams(
            			取相对像素(60),
            			取相对像素(50));
            	// 日期轴的天
            	listItemView.title2 = new TextView(context);
            	listItemView.title2.setGravity(Gravity.CENTER);
            	listItemView.title2.setLayoutParams(bottomTimelp);
            	TimeLineleft.addView(listItemView.title2, bottomTimelp);
            	
            	Listitem.addView(TimeLineleft,TimeLinelp);
            	
            	// 第二部分中间
            	FrameLayout TimeLinemiddle = new FrameLayout(context);
            	// The middle column is a FrameLayout, so the full-height line and the dot image
            	// overlap, both centered horizontally and aligned to the top.
            	FrameLayout.LayoutParams TimeLinemiddleelp = new FrameLayout.LayoutParams(
    					LinearLayout.LayoutParams.WRAP_CONTENT,
    					LinearLayout.LayoutParams.FILL_PARENT);
            	// 线
        		FrameLayout.LayoutParams Lineparams = new FrameLayout.LayoutParams(
    					取相对像素(LineWidth),
        				LinearLayout.LayoutParams.FILL_PARENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        		listItemView.line = new View(context);
        		listItemView.line.setBackgroundColor(LineColor);
        		listItemView.line.setLayoutParams(Lineparams);
        		TimeLinemiddle.addView(listItemView.line,Lineparams);
        		// 圈子
        		FrameLayout.LayoutParams Circleparams = new FrameLayout.LayoutParams(
    					取相对像素(CircleWitdh),
    					取相对像素(CircleHeight), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        		listItemView.circle = new ImageView(context);
        		listItemView.circle.setLayoutParams(Circleparams);
        		TimeLinemiddle.addView(listItemView.circle,Circleparams);
        		Listitem.addView(TimeLinemiddle,TimeLinemiddleelp);

                // 第三部分右侧
            	listItemView.layout3 = new LinearLayout(context);  
            	LinearLayout.LayoutParams contentlp = new LinearLayout.LayoutParams(
    					LinearLayout.LayoutParams.FILL_PARENT,
    					LinearLayout.LayoutParams.WRAP_CONTENT);
            	// The 10 dp top margin moves the content column down relative to the dot.
            	contentlp.setMargins(取相对像素(0), 取相对像素(10), 0, 0);
            	listItemView.layout3.setOrientation(LinearLayout.HORIZONTAL); 
            	//第一部分，图片部分
            	LinearLayout.LayoutParams imagelp = new LinearLayout.LayoutParams(
            			取相对像素(ImageWitdh),
            			取相对像素(ImageHeight));
            	// The 15 dp left margin keeps the picture clear of the axis column.
            	imagelp.setMargins(取相对像素(15), 取相对像素(5), 0, 取相对像素(7));
            	listItemView.image = new ImageView(context);
            	listItemView.image.setLayoutParams(imagelp);
            	listItemView.layout3.addView(listItemView.image,imagelp);
            	
            	// 第二部分，内容部分
            	LinearLayout contentright = new LinearLayout(context);
            	LinearLayout.LayoutParams contentrightlp = new LinearLayout.LayoutParams(
    					LinearLayout.LayoutParams.FILL_PARENT,
    					LinearLayout.LayoutParams.WRAP_CONTENT);
            	contentright.setOrientation(LinearLayout.VERTICAL);
            	//标题部分
            	LinearLayout.LayoutParams titleetlp = new LinearLayout.LayoutParams(
    					LinearLayout.LayoutParams.FILL_PARENT,
    					LinearLayout.LayoutParams.WRAP_CONTENT);
            	listItemView.title4 = new TextView(context);
            	listItemView.title4.setGravity(Gravity.TOP | Gravity.LEFT);
            	listItemView.title4.setPadding(取相对像素(5), 取相对像素(5), 0, 取相对像素(2));
            	listItemView.title4.setLayoutParams(titleetlp);
            	contentright.addView(listItemView.title4,titleetlp);
            	
            	//信息部分
            	LinearLayout.LayoutParams infoetlp = new LinearLayout.LayoutParams(
    					LinearLayout.LayoutParams.FILL_PARENT,
    					LinearLayout.LayoutParams.WRAP_CONTENT);
            	listItemView.title5 = new TextView(context);
            	listItemView.title5.setGravity(Gravity.TOP | Gravity.LEFT);
            	listItemView.title5.setPadding(取相对像素(5), 取相对像素(2), 0, 取相对像素(7));
            	listItemView.title5.setLayoutParams(infoetlp);
            	contentright.addView(listItemView.title5,infoetlp);

            	listItemView.layout3.addView(contentright,contentrightlp);
            	
            	Listitem.addView(listItemView.layout3,contentlp);
                itemView = Listitem;
                
            	// 设置控件集到itemView对象
                itemView.setTag(listItemView);              
            }else{
            	listItemView = (ListItemView)convertView.getTag();
            }
            // These steps run on every bind, new or recycled, so every style change reaches all
            // visible rows.
            listItemView.line.setBackgroundColor(LineColor);
            listItemView.line.getLayoutParams().width = 取相对像素(LineWidth);
            
            listItemView.title1.setText(listItems.get(position).get(NPStringFog.decode("")));
            // The size is applied in pixel units, so the value from 转换字体大小 is taken as pixels.
            listItemView.title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(YearMonthtextSize)); 
            listItemView.title1.setTextColor(YearMonthtextColor);
            listItemView.title2.setText(listItems.get(position).get(NPStringFog.decode("")));
            listItemView.title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(DaytextSize)); 
            listItemView.title2.setTextColor(DaytextColor);
            if (haveTime) {
	            listItemView.title1.setVisibility(View.VISIBLE); 
	            listItemView.title2.setVisibility(View.VISIBLE);
            }else {
	            // GONE, unlike INVISIBLE, also frees the space, so the left column shrinks to
	            // nothing.
	            listItemView.title1.setVisibility(View.GONE); 
	            listItemView.title2.setVisibility(View.GONE);            	
            }
            // getDrawable returns null for an empty string or a missing file or asset, which
            // leaves no background.
            listItemView.circle.setBackgroundDrawable(getDrawable(listItems.get(position).get(NPStringFog.decode(""))));
            listItemView.layout3.setBackgroundDrawable(getDrawable(listItems.get(position).get(NPStringFog.decode(""))));
            String uri;
            uri = listItems.get(position).get(NPStringFog.decode(""));
            // Without the download engine, the picture string is read as a local file or asset and
            // set as a background; with it, the loader puts the image into the ImageView's
            // content.
            if (options == null || imageLoader == null) listItemView.image.setBackgroundDrawable(getDrawable(uri));
            else {
            	if (监听加载完毕) {
	            	Integer itemIndex = new Integer(position);
	            	// Only the first bind of a position attaches the listener, so scrolling back
	            	// to a row, which rebinds it, does not fire 图片加载完毕 again.
	            	if (items.contains(itemIndex)) {
	            		imageLoader.displayImage(uri, listItemView.image, options);
	            	} else {
	            		// The position is recorded before loading starts, so a failed or cancelled
	            		// load also counts as reported.
	            		items.add(itemIndex);
	            		imageLoader.displayImage(uri, listItemView.image, options, listener);
	            	}
            	} else {
            		imageLoader.displayImage(uri, listItemView.image, options);
            	}  
            } 
            //图片显示不显示
            if (显示图片()) {
            	listItemView.image.setVisibility(View.VISIBLE);
            	listItemView.title4.setPadding(取相对像素(5), 取相对像素(5), 0, 取相对像素(2));
            	listItemView.title5.setPadding(取相对像素(5), 取相对像素(2), 0, 取相对像素(7));
            }else {
            	listItemView.image.setVisibility(View.GONE);
            	listItemView.title4.setPadding(取相对像素(15), 取相对像素(5), 0, 取相对像素(2));
            	listItemView.title5.setPadding(取相对像素(15), 取相对像素(2), 0, 取相对像素(7));
            }
            listItemView.title4.setText(listItems.get(position).get(NPStringFog.decode("")));
            listItemView.title4.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize)); 
            listItemView.title4.setTextColor(TitletextColor);
            listItemView.title5.setText(listItems.get(position).get(NPStringFog.decode("")));
            listItemView.title5.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize)); 
            listItemView.title5.setTextColor(InfotextColor);
            }
            
            return itemView;
     }

    	/**
    	 * Strings that begin with the decoded prefix are read as file paths and loaded only if the
    	 * file exists; any other non-empty string is opened as an asset, and an IOException just
    	 * leaves the result null.
    	 */
    	private Drawable getDrawable(String file) {
    		Drawable bmp = null;
    		if (file.length()>0) {
        		if (file.startsWith(NPStringFog.decode(""))) {
        			if (new File(file).exists()) {
	        			bmp = Drawable.createFromPath(file);
	        		}        				
        		} else {
        			try {
	        			AssetManager am = context.getResources().getAssets();
						InputStream in = am.open(file);
						bmp = Drawable.createFromStream(in, file);
						in.close();
					} catch (IOException e) {
					}
        		}
    		}
    		return bmp;
    	}
    	
    	private int 取相对像素(int 像素) {	
    		// Converts dp to pixels, rounding to nearest: with density 2.0, 60 gives 120.5 and
    		// then 120; with density 1.5, 15 gives 22.5 + 0.5 = 23.
    		return (int) (像素*context.getResources().getDisplayMetrics().density + 0.5f);	
    	}

        /**
         * One row's child views, built once per row view and reused through the tag.
         */
        public final class ListItemView{
            public TextView title1;	// 年月
            public TextView title2;	// 日期
            public View line;	// 线
            public ImageView circle;  // 圈子  
            public LinearLayout layout3;	// 内容的布局 
            public ImageView image;  // 图片
            public TextView title4;	// 标题
            public TextView title5;	// 详细信息
        }

    }

    /**
     * Attached only to each position's first load: failure and cancellation report false with no
     * data, completion reports true with PNG bytes, and the start of a load sends no event.
     */
    ImageLoadingListener listener = new ImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,	FailReason failReason) {
			u65f6u95f4u8f74Impl.this.图片加载完毕(false, imageUri, null);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			u65f6u95f4u8f74Impl.this.图片加载完毕(true, imageUri, Bitmap2Bytes(loadedImage));
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			u65f6u95f4u8f74Impl.this.图片加载完毕(false, imageUri, null);
		}
	};
}

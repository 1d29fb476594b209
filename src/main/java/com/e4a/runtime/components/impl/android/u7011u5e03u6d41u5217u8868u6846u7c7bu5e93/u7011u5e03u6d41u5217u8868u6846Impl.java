/*
 * Shows items as a MultiColumnListView whose rows an inner BaseAdapter builds from a shared list
 * of string maps, one map per item. The public functions change that list or the title style
 * fields, then call notifyDataSetChanged so that visible rows are rebuilt from the new data.
 * Images go through the universal image loader once 初始化下载引擎 has set imageLoader and options.
 * Before that, getDrawable reads them as local files or app assets. Taps and long presses come
 * back through this class as the list's listener and are sent on as script events.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.上下文操作;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.系统相关类;
import com.example.staggeredgridviewdemo.views.ScaleImageView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

/**
 * One instance is both the component and the list view's click and long-click listener.
 */
public class u7011u5e03u6d41u5217u8868u6846Impl extends ViewComponent implements u7011u5e03u6d41u5217u8868u6846, PLA_AdapterView.OnItemClickListener, PLA_AdapterView.OnItemLongClickListener{


	/**
	 * createView is what creates listItems and adapter, and every item function uses both, so none
	 * of them may run before the view exists.
	 */
	public u7011u5e03u6d41u5217u8868u6846Impl(ComponentContainer container) {
		super(container);
	}

	// 列表适配器
	private ListViewAdapter adapter;



	// 储存列表框内容的对象
	@SuppressWarnings("rawtypes")
	private List<Map<String, String>> listItems;
	// 通用图片加载类

	private ImageLoader imageLoader;

	// 图片加载显示参数
	private DisplayImageOptions options;



	/**
	 * This value is passed through 转换字体大小 in getView, and the result is applied as raw pixels.
	 */
	private float TitletextSize = 9;
	private int TitletextColor = 0xFF000000;
	/**
	 * Opaque ARGB colour of the title strip, applied when a row is built and again each time a row
	 * is bound.
	 */
	private int TitleBackColor = 0xFFDFF8F2;
	@SuppressWarnings("deprecation")
	private Drawable getDrawable(String ptah) {
		Drawable d = null;// 如果不符合条件则返回空
		if (ptah.length() > 0) {
			if (ptah.startsWith(NPStringFog.decode(""))) {
				File file = new File(ptah);
				if (file.exists()) {
					d = Drawable.createFromPath(ptah);

				}
			} else {
				// An IOException from open or close is swallowed, leaving the result null so the
				// image view is cleared.
				try {// 来自asset
					InputStream is = mainActivity.getContext()
							.getResources().getAssets().open(ptah);
					d = Drawable.createFromStream(is, ptah);
					is.close();
				} catch (IOException e) {
				}

			}
		}
		return d;
	}

	/**
	 * Converts dp to screen pixels, rounded to nearest: 2 dp at density 2.75 gives 2 × 2.75 + 0.5
	 * = 6.0, so 6.
	 */
	private int 取相对像素(int 虚拟像素){
		float f = mainActivity.getContext().getResources().getDisplayMetrics().density;
		return (int)(虚拟像素 * f + 0.5f);//四舍五入
	}
	/**
	 * onItemLongClick returns this. True reports the long press as handled, and 绑定弹出菜单 sets it to
	 * false after registering the popup menu.
	 */
	private boolean 不弹出菜单 = true;
	@Override
	protected View createView() {
		// Starts with the same layout that 置列数(2) would set.
		MultiColumnListView listView = new MultiColumnListView(mainActivity.getContext());
		listView.init(2, 2, 取相对像素(2),取相对像素(2));
		listView.setFocusable(true);
		// The adapter gets this same list object, not a copy, so later changes to listItems appear
		// after notifyDataSetChanged.
		listItems = new ArrayList<Map<String, String>>();
		adapter = new ListViewAdapter(mainActivity.getContext(), listItems);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		return listView;
	}



	/**
	 * Passes the list view's position on unchanged.
	 */
	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		表项被单击(position);
	}

	@Override
	public boolean onItemLongClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		// The script event is raised before the flag is returned.
		表项被长按(position);
		return 不弹出菜单;
	}


	/**
	 * 自定义列表框适配器
	 */
	private class ListViewAdapter extends BaseAdapter {

		/**
		 * Context used to construct the views of each row in getView.
		 */
		@SuppressWarnings("unused")
		private Context context;                        // 运行上下文

		/**
		 * The same instance as the outer listItems.
		 */
		@SuppressWarnings("rawtypes")
		private List<Map<String, String>> listItems;    // 列表框信息数据

		// 新建构造器用环境和数据初始化对象属性

		@SuppressWarnings("rawtypes")
		public ListViewAdapter(Context context, List<Map<String, String>> listItems) {
			this.context = context;
			this.listItems = listItems;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		/**
		 * The list view gets no item objects or ids, so callers identify items by position only.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings("unused")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if(listItems.size() == 0){	//判断数据是否为空
				return null;
			}
			View itemView = convertView;
			ListItemView listItemView = null;
			/*
			 * 如果convertView为null，新建项视图并对自定义视图的所有构件进行初始化，
			 * 初始化完毕设置到itemView的标签里面以备重复利用
			 * 如果convertView不为空，直接从标签始获取自定义视图的所有构件的引用，
			 */
			if(convertView == null){
				// Builds the row once per new view. A vertical column holds the picture and, below
				// it, the title strip. That column sits in a RelativeLayout, with the avatar
				// column overlaid at the bottom left.
				listItemView = new ListItemView();

				LinearLayout linearLayout2 = new LinearLayout(context);
				linearLayout2.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams parm2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				linearLayout2.setVerticalGravity(Gravity.CENTER_VERTICAL);
				//创建图片控件
				listItemView.图片 = new ScaleImageView(context);
				linearLayout2.addView( listItemView.图片,parm2);

				LinearLayout linearLayout = new LinearLayout(context);
				linearLayout.setBackgroundColor(TitleBackColor);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
				linearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
				LinearLayout.LayoutParams 空白参数 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// The weighted blank fills the width the icon and title do not use, which pushes
				// them to the right end of the strip.
				空白参数.weight = 2.0f;
				listItemView.空白 = new TextView(context);
				listItemView.空白.setText(NPStringFog.decode(""));
				linearLayout.addView(listItemView.空白,空白参数);


				// The icon is a fixed 25 dp square that FIT_XY stretches its image to fill.
				LinearLayout.LayoutParams parm3 = new LinearLayout.LayoutParams(取相对像素(25), 取相对像素(25));
				listItemView.图标 = new ImageView(context);
				listItemView.图标.setScaleType(ScaleType.FIT_XY);  //关键代码 要填充显示时用此属性
				linearLayout.addView(listItemView.图标,parm3);

				LinearLayout.LayoutParams parm333 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				listItemView.标题 = new TextView(context);
				listItemView.标题.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				listItemView.标题.setPadding(取相对像素(2), 取相对像素(10), 取相对像素(2), 取相对像素(10));
				linearLayout.addView(listItemView.标题,parm333);



				LinearLayout.LayoutParams titleParm =  new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				linearLayout2.addView(linearLayout,titleParm);

				RelativeLayout RelativeLayout1 = new RelativeLayout(context);
				RelativeLayout.LayoutParams parm222 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				parm222.addRule(RelativeLayout.CENTER_IN_PARENT);
				// A 2 dp margin at the sides and 5 dp at the top and bottom separates neighbouring
				// cells.
				parm222.setMargins(取相对像素(2), 取相对像素(5), 取相对像素(2), 取相对像素(5)); // ltrb
				RelativeLayout1.addView(linearLayout2, parm222);
				//头像
				RelativeLayout.LayoutParams parm4 = new RelativeLayout.LayoutParams(取相对像素(40), 取相对像素(60));
				parm4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				parm4.addRule((RelativeLayout.ALIGN_PARENT_LEFT));
				parm4.setMargins(取相对像素(10), 取相对像素(2), 取相对像素(2), 取相对像素(10)); // ltrb
				LinearLayout linearLayout1 = new LinearLayout(context);
				linearLayout1.setOrientation(LinearLayout.VERTICAL);
				linearLayout1.setVerticalGravity(Gravity.CENTER_VERTICAL);
				linearLayout1.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
				LinearLayout.LayoutParams parm44 = new LinearLayout.LayoutParams(取相对像素(40),取相对像素(40));

				listItemView.头像 = new ImageView(context);
				listItemView.头像.setScaleType(ScaleType.FIT_XY);
				listItemView.头像.setPadding(取相对像素(2), 取相对像素(2), 取相对像素(2), 取相对像素(2));  //ltrb
				linearLayout1.addView(listItemView.头像,parm44);
				// With weight 1, this blank takes the 20 dp the 40 dp avatar leaves in the 60 dp
				// column, which keeps the avatar at the top.
				LinearLayout.LayoutParams 空白参数2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				空白参数2.weight = 1.0f;
				listItemView.空白2 = new TextView(context);
				listItemView.空白2.setText(NPStringFog.decode(""));
				linearLayout1.addView(listItemView.空白2,空白参数2);
				RelativeLayout1.addView(linearLayout1,parm4);

				itemView = RelativeLayout1;



				// The holder is kept in the tag so a recycled row can skip this construction.
				itemView.setTag(listItemView);
			}else{
				// A recycled row may still show another item's data, so every view is overwritten
				// below.
				listItemView = (ListItemView)convertView.getTag();
			}

			//设置控件的数据

			String imaPath =  listItems.get(position).get(NPStringFog.decode(""));
			// The loader path is taken only after 初始化下载引擎. Otherwise the address is resolved by
			// getDrawable, and a null result clears the picture.
			if (options != null && imageLoader != null) {
				imageLoader.displayImage(imaPath, listItemView.图片, options);
			}else {
				Drawable drawble = getDrawable(imaPath);

				listItemView.图片.setImageDrawable(drawble);
			}


			// The white background shows through the avatar's 2 dp padding as a frame.
			listItemView.头像.setBackgroundColor(Color.WHITE);

			 imaPath =  listItems.get(position).get(NPStringFog.decode(""));
			if (options != null && imageLoader != null) {
				imageLoader.displayImage(imaPath, listItemView.头像, options);
			}else {
				 
				Drawable drawble = getDrawable(imaPath);

				listItemView.头像.setImageDrawable(drawble);
			}

			


			 imaPath =  listItems.get(position).get(NPStringFog.decode(""));
			if (options != null && imageLoader != null) {
				imageLoader.displayImage(imaPath, listItemView.图标, options);
			}else {
				Drawable drawble= getDrawable(imaPath);

				// In this branch the drawable becomes the icon's background and is scaled to the
				// view's bounds.
				listItemView.图标.setBackgroundDrawable(drawble);
			}
			listItemView.标题.setText(listItems.get(position).get(NPStringFog.decode("")));
			// The size is converted by 转换字体大小 and then applied in pixels. With the default of 9,
			// the pixel size is whatever that helper returns for 9.
			listItemView.标题.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
			listItemView.标题.setTextColor(TitletextColor);
			((View) listItemView.标题.getParent()).setBackgroundColor(TitleBackColor);


			return itemView;

		}

		/*
		 * 自定义列表构件类设置，包括图像构件和文本构件
		 */
		public final class ListItemView{
			/**
			 * These references are cached per row so getView can refill a recycled row without
			 * searching its view tree.
			 */
			public ImageView 图标;
			public ScaleImageView 图片;
			public ImageView 头像;
			public TextView 空白;
			public TextView 空白2;
			public TextView 标题;

		}
	}



	/**
	 * Initialises the shared ImageLoader singleton, with memory and disk caching, MD5-named cache
	 * files and LIFO task order so the newest request loads first. The adapter is not refreshed
	 * here, so rows already on screen start using the loader only when they are next rebuilt.
	 */
	@Override
	public void 初始化下载引擎(int 载入中, int 空白, int 加载失败) {
		  
			// 创建配置ImageLoader(可以在Application中进行配置)
			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(上下文操作.取全局上下文())
					.threadPriority(10).denyCacheImageMultipleSizesInMemory()
					.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
					.writeDebugLogs()
					.build();
			// Initialize ImageLoader with configuration
			ImageLoader.getInstance().init(configuration);
			imageLoader = ImageLoader.getInstance();
			// 设置loadingDrawableId是在正在加载过程中展示的等待界面
			// 设置emptyDrawableId是给的URI为空值的时候展示的默认界面
			// 设置failDrawableId是图片加载失败的默认显示界面
			options = new DisplayImageOptions.Builder().showImageOnLoading(载入中) // 设置图片下载期间显示的图片
					.showImageForEmptyUri(空白) // 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(加载失败) // 设置图片加载或解码过程中发生错误显示的图片
					.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
					.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
					.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
					.bitmapConfig(Bitmap.Config.RGB_565)     // fast加载       
					.displayer(new SimpleBitmapDisplayer())         
			.build();

		}

	/**
	 * An out-of-range index throws from the list before the refresh, and later items move down by
	 * one position.
	 */
	@Override
	public void 删除项目(int  位置) {
		listItems.remove(位置);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns null when the item's map has no value under the key, and throws for an index outside
	 * 0 to 取项目数() − 1.
	 */
	@Override
	public String 取项目图标(int  项目索引) {
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目图片(int  项目索引) {
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目头像(int  项目索引) {
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public int 取项目数() {
		return listItems.size();
	}

	@Override
	public String 取项目标记(int  项目索引) {
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目标题(int  项目索引) {
		return listItems.get(项目索引).get(NPStringFog.decode(""));
	}

	/**
	 * Each item gets its own new HashMap, so later setter calls on one index never affect another
	 * item.
	 */
	@Override
	public void 添加项目(String 图标, String 图片, String 头像, String 标记) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(NPStringFog.decode(""),图标);
		map.put(NPStringFog.decode(""),图片);
		map.put(NPStringFog.decode(""),头像);
		map.put(NPStringFog.decode(""),标记);
		listItems.add(map);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 清空项目() {
		// Clearing keeps the same list instance, so the adapter's reference stays valid.
		listItems.clear();
		adapter.notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void 绑定弹出菜单() {
		// The popup menu is registered on the list view created by createView.
		u5e94u7528u64cdu4f5c.注册弹出菜单((MultiColumnListView ) getView());
		不弹出菜单 = false;
	}

	private int 总列数 = 2;
	private int 屏幕宽 = 系统相关类.取屏幕宽度();

	/**
	 * Re-initialises the existing list view with the new count, then refreshes so that rows are
	 * laid out again under it.
	 */
	@Override
	public void 置列数(int number) {
		// 设置列数
		MultiColumnListView mlv = (MultiColumnListView)getView();
		mlv.init(number, number, 取相对像素(2), 取相对像素(2));
		总列数=number;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置字体风格(float 尺寸, int 颜色) {
		// getView reads both fields each time it binds a row, so the refresh restyles the rows
		// that are visible.
		TitletextSize = 尺寸;
		TitletextColor = 颜色;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置标题背景色(int 强调色) {
		// getView applies this to the title's parent, the strip built in the row layout.
		TitleBackColor = 强调色;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置现行选中项(int 选择项) {
		MultiColumnListView mlv = (MultiColumnListView)getView();
		// Passes the position straight to the list view's setSelection.
		mlv.setSelection(选择项);
	}

	/**
	 * Overwrites one value of the item's map in place. An out-of-range index throws before the
	 * refresh.
	 */
	@Override
	public void 置项目图标(int 项目索引, String 图标地址) {
		listItems.get(项目索引).put(NPStringFog.decode(""),图标地址);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目图片(int 项目索引, String 图片地址) {
		listItems.get(项目索引).put(NPStringFog.decode(""),图片地址);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目头像(int 项目索引, String 头像地址) {
		listItems.get(项目索引).put(NPStringFog.decode(""),头像地址);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目标记(int 项目索引, String 项目标记值) {
		listItems.get(项目索引).put(NPStringFog.decode(""),项目标记值);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目标题(int 项目索引, String 项目标题值) {
		// The refresh makes the list view rebuild its rows, which shows the new title.
		listItems.get(项目索引).put(NPStringFog.decode(""),项目标题值);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Raises the event through EventDispatcher under its decoded name, with the position as its
	 * only argument.
	 */
	@Override
	public void 表项被单击(final int 位置) {
		 
		// 通过EventDispatcher触发这个事件
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 位置);

	}

	/**
	 * Called from onItemLongClick before the popup flag is returned, with the position as its only
	 * argument.
	 */
	@Override
	public void 表项被长按(final int 位置) {
		// 通过EventDispatcher触发这个事件
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 位置);

	}






}

/*
 * Shows a chat conversation as a scrolling list: each message is one string map in listItems, and
 * the inner adapter rebuilds a row from that map plus the shared style fields whenever the list
 * redraws. A row has a time strip on top, then an avatar, a nickname and a message bubble placed
 * on the left or right according to the map's side entry. Most mutators change listItems or a
 * style field and then call notifyDataSetChanged so the visible rows are rebuilt. Taps, long
 * presses and scroll stops are reported as named events through EventDispatcher. Avatars load
 * through a shared image loader once 初始化下载引擎 has run, and otherwise come from a file path or an
 * asset name.
 */
package com.e4a.runtime.components.impl.android.n33;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.n33.QQTextView.MyTextView;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.上下文操作;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public class u804au5929u6846Impl extends ViewComponent implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		AbsListView.OnScrollListener, u804au5929u6846 {

	/**
	 * One map per row. The adapter holds this same list instance, so rows change by mutating it
	 * and calling notifyDataSetChanged; assigning a new list here would leave the adapter showing
	 * the old one.
	 */
	private List<Map<String, String>> listItems;// 列表数据
	/**
	 * Emoji code to value tables handed to MyTextView.setSpanText for every plain-text row;
	 * entries only affect rows built after they are added.
	 */
	private HashMap<String, String> gifFaceInfo;
	private HashMap<String, String> staticFaceInfo;
	private ListViewAdapter listViewAdapter;// 列表数据适配器

	/**
	 * Cached by onScroll so that onScrollStateChanged can report them when scrolling stops.
	 */
	private int FirstVisibleItem;// 第一个可见条目位置
	private int VisibleItemCount;// 可见条目的个数
	private int TotalItemCount;// 列表总的条目个数

	/**
	 * Both stay null until 初始化下载引擎 runs; while either is null, avatars are loaded synchronously
	 * through getDrawable instead.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private String backgroundImage = NPStringFog.decode("");
	/**
	 * Resource id last passed to 背景图片2, -1 until then.
	 */
	private int backgroundImage2 = -1;

	/**
	 * Sizes are passed as sp directly, or converted to pixels by 转换字体大小 when 是否自适应 is true.
	 */
	private float TimetextSize = 6;
	private int TimetextColor = 0xffffffff;
	/**
	 * ARGB: alpha 0x64 (100 of 255, about 39% opaque) over a light gray.
	 */
	private int TimeBackColor = 0x64BEBEBE;

	private float TitletextSize = 6;
	private int TitletextColor = 0xff8c8a8c;

	private float InfotextSize = 9;
	private int InfotextColor = 0xff000000;

	/**
	 * Returned from onItemLongClick: true consumes the long press so no context menu opens; 绑定弹出菜单
	 * sets it false.
	 */
	private boolean 不弹出菜单 = true;
	private boolean 超文本 = false;
	private boolean 最大化 = false;

	/**
	 * Bound to the thread that creates the component and given to every MyTextView in setSpanText;
	 * it adds no handling of its own.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		};
	};

	public u804au5929u6846Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		// The data list, emoji tables and adapter are created here, not in the constructor, so
		// they exist only once the view is built.
		ListView view = new ListView(mainActivity.getContext());
		view.setFocusable(true);
		gifFaceInfo = new HashMap<String, String>();
		staticFaceInfo = new HashMap<String, String>();

		listItems = new ArrayList<Map<String, String>>();
		listViewAdapter = new ListViewAdapter(mainActivity.getContext(),
				listItems);
		view.setAdapter(listViewAdapter);
		view.setOnItemClickListener(this);
		view.setOnItemLongClickListener(this);
		view.setOnScrollListener(this);

		// A zero cache hint, no divider and a transparent selector keep the chat background
		// visible and stop rows from highlighting on touch.
		view.setCacheColorHint(0);
		view.setDivider(null);
		view.setSelector(new ColorDrawable(0));
		view.setItemsCanFocus(false);
		// Mode 2 is TRANSCRIPT_MODE_ALWAYS_SCROLL, so the list jumps to the bottom whenever the
		// data changes.
		view.setTranscriptMode(2);
		return view;
	}

	/**
	 * Bridges listItems to the ListView; it works purely by position, which is why getItem and
	 * getItemId return placeholders.
	 */
	private class ListViewAdapter extends BaseAdapter {
		private Context context;
		private List<Map<String, String>> listItems;

		public ListViewAdapter(Context context,
				List<Map<String, String>> listItems) {
			this.context = context;
			this.listItems = listItems;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * convertView is never reused: each call builds a fresh row and fresh listeners, so every
		 * refresh allocates a full row per visible position.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Guard for an empty list; with getCount returning zero the ListView normally never
			// asks for a row.
			if (listItems.size() == 0) {
				return null;
			}
			ListItemView itemView = new ListItemView();
			LinearLayout LL = new LinearLayout(context);
			LL.setOrientation(LinearLayout.VERTICAL);
			LL.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

			// 时间---------------------------------------------------
			LinearLayout.LayoutParams Tparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// 20dp gap above the time strip separates consecutive messages.
			Tparams.setMargins(0, 取相对像素(20), 0, 0);
			itemView.time = new TextView(context);
			itemView.time.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			itemView.time.setLayoutParams(Tparams);
			LL.addView(itemView.time, Tparams);

			// -------------------------------------------------------
			RelativeLayout LLcontent = new RelativeLayout(context);
			RelativeLayout.LayoutParams Lparams = new RelativeLayout.LayoutParams(
					取相对像素(40), 取相对像素(40));
			// The side entry picks whether the 40dp avatar hugs the left or right edge; if it
			// matches neither value, no rule is added and the avatar sits at the default top-left.
			if (listItems.get(position).get(NPStringFog.decode("")) == NPStringFog.decode("")) {
				Lparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (listItems.get(position).get(NPStringFog.decode("")) == NPStringFog.decode("")) {
				Lparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			Lparams.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(5));
			itemView.image = new ImageView(context);
			// Ids 1, 2 and 3 are what the RIGHT_OF, LEFT_OF and BELOW rules refer to, so they must
			// stay distinct within LLcontent.
			itemView.image.setId(1);
			itemView.image.setLayoutParams(Lparams);
			LLcontent.addView(itemView.image, Lparams);

			// 昵称--------------------------------------------------------
			RelativeLayout.LayoutParams ntitle = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The nickname goes on the inner side of the avatar, following the same side test.
			if (listItems.get(position).get(NPStringFog.decode("")) == NPStringFog.decode("")) {
				ntitle.addRule(RelativeLayout.RIGHT_OF, 1);
			} else if (listItems.get(position).get(NPStringFog.decode("")) == NPStringFog.decode("")) {
				ntitle.addRule(RelativeLayout.LEFT_OF, 1);
			}
			itemView.title = new TextView(context);
			itemView.title.setId(2);
			itemView.title.setLayoutParams(ntitle);
			LLcontent.addView(itemView.title, ntitle);

			// 消息------------------------------------------------------
			RelativeLayout.LayoutParams msgparams;
			// When enabled the bubble spans the remaining width instead of wrapping its text.
			if (最大化) {
				msgparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
			} else {
				msgparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
			}
			if (listItems.get(position).get(NPStringFog.decode("")) == NPStringFog.decode("")) {
				msgparams.addRule(RelativeLayout.RIGHT_OF, 1);
				// The 60dp margin on the side away from the avatar keeps long bubbles from
				// reaching the opposite edge; at density 2.0 that is 120px.
				msgparams.setMargins(0, 0, 取相对像素(60), 0);
			} else if (listItems.get(position).get(NPStringFog.decode("")) == NPStringFog.decode("")) {
				msgparams.addRule(RelativeLayout.LEFT_OF, 1);
				msgparams.setMargins(取相对像素(60), 0, 0, 0);
			}
			// Places the bubble under the nickname regardless of side.
			msgparams.addRule(RelativeLayout.BELOW, 2);
			itemView.info = new MyTextView(context);
			itemView.info.setId(3);
			itemView.info.setLayoutParams(msgparams);
			LLcontent.addView(itemView.info, msgparams);

			LL.addView(LLcontent, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			itemView.time.setText(listItems.get(position).get(NPStringFog.decode("")));
			if (u5e94u7528u64cdu4f5c.是否自适应()) {
				itemView.time.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						u5e94u7528u64cdu4f5c.转换字体大小(TimetextSize));
			} else {
				itemView.time.setTextSize(TimetextSize);
			}
			itemView.time.setTextColor(TimetextColor);
			itemView.time.setBackgroundColor(TimeBackColor);
			// Collapses the time strip with GONE, so it takes no space, when the time entry
			// matches the compared value.
			if (listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode(""))) {
				itemView.time.setVisibility(View.GONE);
			}

			String head = listItems.get(position).get(NPStringFog.decode(""));
			// With the loader ready the avatar loads asynchronously with its placeholder and
			// failure images; otherwise it is read as a background drawable and a missing file
			// leaves it blank.
			if (options != null && imageLoader != null) {
				imageLoader
						.displayImage(head, itemView.image, options);
			} else {
				itemView.image.setBackgroundDrawable(getDrawable(head));
			}
			// The listener captures the position the row was built for; since rows are rebuilt on
			// each refresh the index stays current.
			itemView.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					头像被单击(position);
				}
			});
			itemView.image.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					头像被长按(position);
					// Returning true marks the long press as handled, so no plain click follows
					// it.
					return true;
				}
			});

			itemView.title.setText(listItems.get(position).get(NPStringFog.decode("")));
			if (u5e94u7528u64cdu4f5c.是否自适应()) {
				itemView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
			} else {
				itemView.title.setTextSize(TitletextSize);
			}
			itemView.title.setTextColor(TitletextColor);

			if (u5e94u7528u64cdu4f5c.是否自适应()) {
				itemView.info.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
			} else {
				itemView.info.setTextSize(InfotextSize);
			}
			itemView.info.setTextColor(InfotextColor);

			String bubble = listItems.get(position).get(NPStringFog.decode(""));
			// getDrawable returns null for an empty or unreadable name, leaving the bubble without
			// a background.
			Drawable bg = getDrawable(bubble);
			itemView.info.setBackgroundDrawable(bg);
			itemView.info.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Raw pixels, not scaled by density like the margins above.
			itemView.info.setPadding(30, 30, 30, 30);

			// 如果使用超文本
			if (超文本) {
				itemView.info.setText(Html.fromHtml(listItems.get(position).get(
						NPStringFog.decode(""))));
			} else {
				itemView.info.setSpanText(mHandler, gifFaceInfo, staticFaceInfo,
						listItems.get(position).get(NPStringFog.decode("")));
			}

			itemView.info.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					气泡被单击(position);
				}
			});
			itemView.info.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					气泡被长按(position);
					return true;
				}
			});
			// The holder is attached as a tag, but nothing reads it back since convertView is
			// ignored.
			LL.setTag(itemView);
			return LL;
		}

		public final class ListItemView {
			public TextView time;
			public ImageView image;
			public TextView title;
			public MyTextView info;
		}

		/**
		 * Empty name gives null. A name with the checked prefix is read as a file path, only if
		 * the file exists. Anything else is opened as an asset, and an IOException from opening
		 * also yields null.
		 */
		private Drawable getDrawable(String bubble) {
			Drawable bg = null;
			if (bubble.length() > 0) {
				if (bubble.startsWith(NPStringFog.decode(""))) {
					if (new File(bubble).exists()) {
						bg = Drawable.createFromPath(bubble);
					}
				} else {
					try {
						AssetManager am = context
								.getResources().getAssets();
						InputStream in = am.open(bubble);
						bg = Drawable.createFromStream(in, bubble);
						in.close();
					} catch (IOException e) {
					}
				}
			}
			return bg;
		}

		/**
		 * Converts dp to pixels with rounding: 5dp at density 1.5 gives 7.5 + 0.5 = 8.0, so 8px;
		 * 40dp at 1.5 gives exactly 60px.
		 */
		private int 取相对像素(int dp) {
			float scale = context.getResources().getDisplayMetrics().density;
			return (int) (dp * scale + 0.5f);
		}
	}

	@Override
	public void 使用超文本(boolean 启用) {
		// Not followed by notifyDataSetChanged, so rows already on screen keep their old rendering
		// until the list next refreshes.
		超文本 = 启用;
	}

	@Override
	public boolean 使用超文本() {
		return 超文本;
	}

	// 以下事件响应---------------------------------------------------------
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		表项被单击(position);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		表项被长按(position);
		// false lets the long press go on to the context menu registered by 绑定弹出菜单.
		return 不弹出菜单;
	}

	/** 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		FirstVisibleItem = firstVisibleItem;// 第一个可见条目位置
		VisibleItemCount = visibleItemCount;// 可见条目的个数
		TotalItemCount = totalItemCount;// 列表总的条目个数
	}

	/**
	 * 正在滚动时回调，回调2-3次，手指没抛则回调2次。 scrollState有三种状态，0、1、2。 0代表停止滚动。
	 * 1代表正在滚动。当用户仅仅触碰，还没有滑动时，状态就是1。 2代表用力抛了。
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state acts; touch and fling states are ignored.
		switch (scrollState) {
		case SCROLL_STATE_FLING:
			break;
		case SCROLL_STATE_IDLE:
			// Reports the last cached window, then checks the top before the bottom, so a list
			// that fits on screen (first visible 0) fires only the top event. With 50 items and 8
			// visible, a stop at 42 equals 50 - 8 and fires the bottom event.
			表项被滚动(FirstVisibleItem, VisibleItemCount, TotalItemCount);
			if (FirstVisibleItem == 0) {
				滚动到顶部();
			} else if (FirstVisibleItem == TotalItemCount - VisibleItemCount) {
				滚动到底部();
			}
			break;
		case SCROLL_STATE_TOUCH_SCROLL:

			break;
		default:
			break;
		}
	}

	// 下面是重新定义的属性相关方法---------------------------------------------------
	@Override
	public void 初始化下载引擎(int 加载图片, int 无效图片, int 下载失败,
			int 下载圆角半径) {
		// Configures the library's process-wide ImageLoader singleton. LIFO processing serves the
		// most recently requested images first, which suits rows scrolled into view.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				上下文操作.取全局上下文()).threadPriority(Thread.MAX_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();

		// A positive radius rounds avatar corners; zero or negative shows them unchanged. RGB_565
		// uses 2 bytes per pixel, half of ARGB_8888.
		if (下载圆角半径 > 0) {
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(加载图片)
					.showImageForEmptyUri(无效图片).showImageOnFail(下载失败)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(下载圆角半径)).build();
		} else {
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(加载图片)
					.showImageForEmptyUri(无效图片).showImageOnFail(下载失败)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer()).build();
		}
	}

	@Override
	public void 删除项目(int 项目位置) {
		// List.remove throws IndexOutOfBoundsException for a position outside 0 to size-1.
		listItems.remove(项目位置);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 取项目头像(int 项目位置) {
		// Like the other item getters, this reads one entry from the row's map; a bad position
		// throws, and an absent key returns null.
		return listItems.get(项目位置).get(NPStringFog.decode(""));
	}

	@Override
	public int 取项目数() {
		return listItems.size();
	}

	@Override
	public int 取项目方向(int 项目位置) {
		// Reports 1 when the side entry matches the compared value, and 2 for anything else,
		// including no entry.
		String method = listItems.get(项目位置).get(NPStringFog.decode(""));
		if (method == NPStringFog.decode("")) {
			return 1;
		} else {
			return 2;
		}
	}

	@Override
	public String 取项目时间(int 项目位置) {
		return listItems.get(项目位置).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目昵称(int 项目位置) {
		return listItems.get(项目位置).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目标记(int 项目位置) {
		return listItems.get(项目位置).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目气泡(int 项目位置) {
		return listItems.get(项目位置).get(NPStringFog.decode(""));
	}

	@Override
	public String 取项目消息(int 项目位置) {
		return listItems.get(项目位置).get(NPStringFog.decode(""));
	}

	@Override
	public void 头像被单击(int 项目位置) {
		// Fires a named event carrying the row position.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目位置);
	}

	@Override
	public void 头像被长按(int 项目位置) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目位置);
	}

	@Override
	public void 插入项目(int 项目位置, String 头像, String 时间, String 昵称,
			String 标记, String 气泡, int 方向) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(NPStringFog.decode(""), 头像);
		map.put(NPStringFog.decode(""), 时间);
		map.put(NPStringFog.decode(""), 昵称);
		map.put(NPStringFog.decode(""), 标记);
		map.put(NPStringFog.decode(""), 气泡);
		// A direction other than 1 or 2 stores no side entry, so the row gets no left or right
		// alignment rules.
		if (方向 == 1) {
			map.put(NPStringFog.decode(""), "");
		} else if (方向 == 2) {
			map.put(NPStringFog.decode(""), "");
		}
		map.put(NPStringFog.decode(""), "");
		// Valid positions are 0 to size inclusive; size appends.
		listItems.add(项目位置, map);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 时间字体大小() {
		return TimetextSize;
	}

	@Override
	public void 时间字体大小(float 字体大小) {
		// Each style setter refreshes the list so every visible row is rebuilt with the new value.
		TimetextSize = 字体大小;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 时间字体颜色() {
		return TimetextColor;
	}

	@Override
	public void 时间字体颜色(int 字体颜色) {
		TimetextColor = 字体颜色;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 时间背景颜色() {
		return TimeBackColor;
	}

	@Override
	public void 时间背景颜色(int 字体颜色) {
		TimeBackColor = 字体颜色;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 昵称字体大小() {
		return TitletextSize;
	}

	@Override
	public void 昵称字体大小(float 字体大小) {
		TitletextSize = 字体大小;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 昵称字体颜色() {
		return TitletextColor;
	}

	@Override
	public void 昵称字体颜色(int 字体颜色) {
		TitletextColor = 字体颜色;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 气泡宽度最大化(boolean 启用) {
		// Does not refresh the list; existing rows change only when they are rebuilt.
		最大化 = 启用;
	}

	@Override
	public boolean 气泡宽度最大化() {
		return 最大化;
	}

	@Override
	public void 气泡被单击(int 项目位置) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目位置);
	}

	@Override
	public void 气泡被长按(int 项目位置) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目位置);
	}

	@Override
	public float 消息字体大小() {
		return InfotextSize;
	}

	@Override
	public void 消息字体大小(float 字体大小) {
		InfotextSize = 字体大小;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 消息字体颜色() {
		return InfotextColor;
	}

	@Override
	public void 消息字体颜色(int 字体颜色) {
		InfotextColor = 字体颜色;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 添加动态表情(String 表情代码, String 表情函数) {
		// A repeated code replaces the earlier entry.
		gifFaceInfo.put(表情代码, 表情函数);
	}

	@Override
	public void 添加静态表情(String 表情代码, String 表情路径) {
		staticFaceInfo.put(表情代码, 表情路径);
	}

	@Override
	public void 添加项目(String 头像, String 时间, String 昵称, String 标记,
			String 气泡, int 方向) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(NPStringFog.decode(""), 头像);
		map.put(NPStringFog.decode(""), 时间);
		map.put(NPStringFog.decode(""), 昵称);
		map.put(NPStringFog.decode(""), 标记);
		map.put(NPStringFog.decode(""), 气泡);
		if (方向 == 1) {
			map.put(NPStringFog.decode(""), "");
		} else if (方向 == 2) {
			map.put(NPStringFog.decode(""), "");
		}
		map.put(NPStringFog.decode(""), "");
		// Appends at the end, then scrolls so the new message is shown.
		listItems.add(map);
		listViewAdapter.notifyDataSetChanged();
		滚到底部();
	}

	@Override
	public void 清空下载缓存() {
		// Clears the memory and disk caches, but only after 初始化下载引擎 has set up the loader; before
		// that it does nothing.
		if (options != null && imageLoader != null) {
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}

	@Override
	public void 清空项目() {
		listItems.clear();
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 滚到底部() {
		ListView view = (ListView) getView();
		// Posting defers the selection until after the pending layout from notifyDataSetChanged;
		// on an empty list the index passed is -1.
		view.post(new Runnable() {
			@Override
			public void run() {
				view.setSelection(listItems.size() - 1);
			}
		});
	}

	@Override
	public void 滚动到底部() {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 滚动到顶部() {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 绑定弹出菜单() {
		// After registering the menu, long presses are no longer consumed, so the menu can open.
		u5e94u7528u64cdu4f5c.注册弹出菜单((ListView) getView());
		不弹出菜单 = false;
	}

	@Override
	public void 置现行选中项(int 项目位置) {
		ListView view = (ListView) getView();
		view.setSelection(项目位置);
	}

	@Override
	public void 置项目头像(int 项目位置, String 头像) {
		listItems.get(项目位置).put(NPStringFog.decode(""), 头像);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目方向(int 项目位置, int 方向) {
		// Stores the number appended to a text prefix, whereas 添加项目 and 插入项目 store a fixed entry
		// for 1 or 2.
		listItems.get(项目位置).put(NPStringFog.decode(""), NPStringFog.decode("") + 方向);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目时间(int 项目位置, String 时间) {
		listItems.get(项目位置).put(NPStringFog.decode(""), 时间);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目昵称(int 项目位置, String 昵称) {
		listItems.get(项目位置).put(NPStringFog.decode(""), 昵称);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目标记(int 项目位置, String 标记) {
		listItems.get(项目位置).put(NPStringFog.decode(""), 标记);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目气泡(int 项目位置, String 气泡) {
		listItems.get(项目位置).put(NPStringFog.decode(""), 气泡);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置项目消息(int 项目位置, String 消息) {
		listItems.get(项目位置).put(NPStringFog.decode(""), 消息);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 背景图片() {
		return backgroundImage;
	}

	@Override
	public void 背景图片(String 背景图片) {
		backgroundImage = 背景图片;
		Drawable bg = null;
		// An empty name only records the value and leaves the current background. A missing file
		// or an asset that fails to open sets a null drawable, which clears the background.
		if (背景图片.length() > 0) {
			if (背景图片.startsWith(NPStringFog.decode(""))) {
				if (new File(背景图片).exists()) {
					bg = Drawable.createFromPath(背景图片);
				}
			} else {
				try {
					AssetManager am = mainActivity.getContext().getResources()
							.getAssets();
					bg = Drawable.createFromStream(am.open(背景图片), 背景图片);
				} catch (IOException e) {
				}
			}
			ListView view = ((ListView) this.getView());
			view.setBackgroundDrawable(bg);
			view.invalidate();
		}
	}

	@Override
	public int 背景图片2() {
		return backgroundImage2;
	}

	@Override
	public void 背景图片2(int 背景图片) {
		backgroundImage2 = 背景图片;
		// Applies the id as a resource background immediately.
		this.getView().setBackgroundResource(背景图片);
	}

	@Override
	public void 表项被单击(int 项目位置) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目位置);
	}

	@Override
	public void 表项被滚动(int 可见表项的开始位置, int 可见表项的数量,
			int 表项的总数量) {
		// Fires the scroll event with the first visible position, visible count and total count.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 可见表项的开始位置, 可见表项的数量,
				表项的总数量);
	}

	@Override
	public void 表项被长按(int 项目位置) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目位置);
	}
}

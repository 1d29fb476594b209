/*
 * Implements a pull-to-refresh list component whose rows each show an optional check box, an
 * image, a title and an info line, and a button. Every row's data lives in listItems as a string
 * map. createView builds the PullToRefreshListView, connects its refresh and load-more callbacks,
 * and attaches an inner BaseAdapter that reads the same list. Public setters change a field or a
 * row map, then call notifyDataSetChanged so getView rebinds the visible rows from that shared
 * state. Clicks, gestures and image loads reach the app as EventDispatcher events. createView must
 * run before any method that touches listItems, the adapter or getView().
 */
package com.e4a.runtime.components.impl.android.n84;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Acts as its own item click and long-click listener; createView registers this instance for both
 * on the list view.
 */
public class u4e0bu62c9u5237u65b0u5217u8868u6846Impl extends ViewComponent implements u4e0bu62c9u5237u65b0u5217u8868u6846,OnItemClickListener, OnItemLongClickListener {
	/**
	 * Created in createView. Almost every setter calls notifyDataSetChanged on it, so those
	 * setters need createView to have run first.
	 */
	private ListViewAdapter ListViewAdapter;
	/**
	 * Holds one map per row, indexed by adapter position. The adapter is given this same list
	 * object, so adds, removes and edits here appear after the next notifyDataSetChanged.
	 */
	private List<Map<String, String>> listItems; 
	/**
	 * Returned unchanged by the 背景图片 getter. The setter applies a drawable only when the path is
	 * non-empty.
	 */
	private String backgroundImage = NPStringFog.decode("");
	/**
	 * Keeps -1 until 背景图片2(int) stores a resource ID. The getter hands it back without touching
	 * the view.
	 */
	private int backgroundImage2 = -1;		// 背景图片资源ID
	private boolean haveImage = true;		// 默认显示图片
	private boolean haveButton = true;		// 默认显示按钮
	private boolean haveCheck = false;		// 默认不显示选择框
	/**
	 * Font sizes are read on every bind. If 是否自适应 is true, the size passes through 转换字体大小 and is
	 * applied in pixels; otherwise setTextSize(float) treats it as scaled pixels.
	 */
	private float TitletextSize = 9;		// 默认标题字体大小
	private int TitletextColor = 0xff000000;	// 默认标题字体黑色
	private float InfotextSize = 6;			// 默认信息字体大小
	private int InfotextColor = 0xff8c8a8c;		// 默认信息字体灰色
	private float ButtontextSize = 6;		// 默认按钮字体大小
	private int ButtontextColor = 0xff000000;	// 默认按钮字体黑色
	/**
	 * Image and button sizes are in dp and converted by 取相对像素. They are read only when a row view
	 * is first built, so recycled rows keep the layout size they were built with.
	 */
	private int ImageWitdh = 50;			// 图片宽度默认50
	private int ImageHeight = 50;			// 图片高度默认50
	private int ButtonWitdh = 55;			// 按钮宽度默认55
	private int ButtonHeight = 35;			// 按钮高度默认35
	/**
	 * onItemLongClick returns this value. True consumes the long press, so no context menu opens;
	 * 绑定弹出菜单 sets it to false.
	 */
	private boolean 不弹出菜单 = true;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private Context context;
	/**
	 * Records the row positions whose image load has already been given the listener. Created in
	 * createView and emptied by 清空项目.
	 */
	private Set<Integer> items;
	/**
	 * Set from the last argument of 初始化下载引擎. When true, getView attaches the listener once per
	 * position.
	 */
	private boolean 监听加载完毕 = false;
	private int FirstVisibleItem;
	private int VisibleItemCount;
	private int TotalItemCount;
	/**
	 * Turned on and off together with the pull-down header. The two click handlers read it to
	 * decide whether to subtract one from the list view position.
	 */
	private boolean 启用下拉刷新 = true;
	/**
	 * When true, the title, info and button text of every row is parsed as HTML by 加载超文本内容 rather
	 * than set as plain text.
	 */
	private boolean richtext = false;;
	/**
	 * Turns each image-loader outcome into a 图片加载完毕 event. Failure and cancellation report false
	 * with null bytes; success reports true with the bitmap re-encoded as PNG.
	 */
	ImageLoadingListener listener = new ImageLoadingListener() {  
        @Override  
        public void onLoadingStarted(String imageUri, View view) {  
        }        
        public void onLoadingFailed(String imageUri, View view,  
                FailReason failReason) {  
        	图片加载完毕(false,imageUri,null);
        }  
        public void onLoadingComplete(String imageUri, View view,  
                Bitmap loadedImage) {  
        	图片加载完毕(true,imageUri,Bitmap2Bytes(loadedImage));
        }  
  
        public void onLoadingCancelled(String imageUri, View view) {
        	图片加载完毕(false,imageUri,null);
        }  
    };  
    
	/**
	 * Re-encodes the whole bitmap as PNG. PNG is lossless, so the quality value 100 has no effect.
	 */
	private byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	/**
	 * Resolves a row's image or button path to a Drawable and returns null when the text is empty,
	 * the file is missing or the asset cannot be opened. Callers pass that null straight to
	 * setBackgroundDrawable, which removes the old background from a recycled view.
	 */
	private Drawable getDrawable(String text){
		Drawable drawable = null;
		if(text.length()>0){ 					// 如果不为空
			// Text with the decoded prefix is read as a file path and must exist on disk. Any
			// other text is opened from the app's assets.
			if (text.startsWith(NPStringFog.decode(""))) { 		// 视为私有文件
				File f = new File(text);
				if (f.exists()) {
					drawable = Drawable.createFromPath(text);
				}
			} else { 				// 否则视为asset文件
				InputStream is;
				try { 
					is = context.getResources().getAssets().open(text);
					drawable = Drawable.createFromStream(is, text);
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return drawable;
	}
	/**
	 * Renders the HTML into the TextView. The ImageGetter accepts only img sources that parse as
	 * decimal integers and treats them as drawable resource IDs; the tag handler is null.
	 */
	private void 加载超文本内容(TextView tv, String html) { 
 		tv.setText(Html.fromHtml(html, new ImageGetter() { 
			@Override 
			public Drawable getDrawable(String source) { 
				int id;
				try {
					id = Integer.parseInt(source);
				} catch (NumberFormatException e) {	// 不是资源编号的图片不显示
					return null;
				}
				// A number that is not a valid drawable ID makes getDrawable throw a
				// Resources.NotFoundException out of the getter.
				Drawable d = mainActivity.getContext().getResources().getDrawable(id);
				// Html draws an image only within its bounds, so the drawable gets its intrinsic
				// size; without this it would take no space.
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()); 
				return d; 
			} 
		}, null)); 
		tv.invalidate(); 
	}
	/**
	 * Converts dp to pixels using the screen density and rounds to the nearest whole pixel. At
	 * density 1.5, 50 becomes 75.5 and truncates to 75; 5 becomes 8.0, so 8. It reads the context
	 * field, which is set only in createView.
	 */
	private int 取相对像素(int 输入大小){
		int 返回值;
		
		//返回相对像素
		{
			float scale = context.getResources().getDisplayMetrics().density;	//取屏幕密度
			返回值 = (int)(输入大小 * scale + 0.5f);
		}
		
		//返回
		return 返回值;
	}
	/**
	 * The adapter keeps its own references to the context and to the outer list object. On each
	 * getView it reads the outer class's sizes, colors and show flags, which is why the setters
	 * only need to call notifyDataSetChanged.
	 */
	private class ListViewAdapter extends BaseAdapter {  
		private Context context;  
		private List<Map<String, String>> listItems;  
		public ListViewAdapter(Context context, List<Map<String, String>> listItems) {  
			this.context = context;  
			this.listItems = listItems;  
		}
		/**
		 * The view holder is stored as the row view's tag, so a recycled row can reach its child
		 * views without rebuilding them.
		 */
		public final class ListItemView {
			public ImageView image;
			public TextView title;
			public TextView info;
			public Button button;
			public CheckBox check;
		}
		// 私有方法，单张位图转字节数组
		private byte[] Bitmap2Bytes(Bitmap bm) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
			return baos.toByteArray();
		}
		
		/** 
		* BaseAdapter内部必须实现方法 如果要获取listview内部项，必须返回对应的数据 
		* 
		*/
		@Override  
        public Object getItem(int position) {  
            // Callers read row data by position through the outer getters, and the click handlers
            // use only the position. That is why null here and 0 in getItemId are enough.
            return null;  
        }
 
		/** 
		* BaseAdapter内部必须实现方法 如果要获取listview内部项，必须返回对应的数据 
		* 
		*/ 
		@Override  
        public long getItemId(int position) {  
            return 0;  
        }
 
		/** 
		* BaseAdapter内部必须实现方法 如果要获取listview内部项高度，宽度，显示内容，必须返回对应的数据 
		* 
		*/
		@Override  
        public int getCount() {  
           // Returns the row count straight from the shared list; when the list is empty, the list
           // view shows no rows.
           return listItems.size();  
        }
 
		/** 
		* BaseAdapter内部必须实现方法 如果要获取listview内部项高度，宽度，显示内容，必须返回对应的数据 
		* 
		*/
		@Override  
		public View getView(final int position, View convertView, ViewGroup parent) { 
			// Builds a row view or reuses one, then rebinds every child from the map at the given
			// position. Each property is set on both branches because a recycled row still carries
			// the previous item's state.
			ListItemView listItemView = null;  
			View myLayout = convertView;
			if (listItems.size() == 0) {	// 如果没数据，使用空图
				myLayout = null;
			} else {
				// A new row is a horizontal layout holding, in order, the check box, the
				// fixed-size image, a vertical text column that takes the spare width, and the
				// fixed-size button.
				if (convertView == null) {
					listItemView = new ListItemView();  
					// 水平布局：左边图片，右边上下布局的文本和按钮
					
					LinearLayout linearLayout = new LinearLayout(context);
			        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			        linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
			        
			        // 第一个控件：左边的选择框
			        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(
			        		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
					listItemView.check= new CheckBox(context); 	
					// A focusable child inside a ListView row stops the row from receiving item
					// clicks, so the check box and the button are both made non-focusable.
					listItemView.check.setFocusable(false);
					listItemView.check.setLayoutParams(lp0); 
					linearLayout.addView(listItemView.check,lp0);
			        
			        // 第二个控件：左边的图片
			        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
			        		取相对像素(ImageWitdh), 取相对像素(ImageHeight));
			        lp.setMargins(取相对像素(5),取相对像素(5),取相对像素(5),取相对像素(5));
			        listItemView.image = new ImageView(context); 
			        listItemView.image.setLayoutParams(lp); 
			        linearLayout.addView(listItemView.image,lp); 
			        
					LinearLayout	layoutRight = new LinearLayout(context);
					LinearLayout.LayoutParams layoutRightParam = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
					// Weight 1 lets the text column take all the width the other children leave,
					// which pushes the button to the right edge.
					layoutRightParam.weight = 1;
					layoutRight.setOrientation(LinearLayout.VERTICAL);

		            //创建控件
		            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
		            		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); 
		            // Title and info each have weight 1 in the vertical column, so they split its
		            // height equally.
		            lp2.weight = 1;
		            listItemView.title = new TextView(context); 
		            listItemView.title.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
		            listItemView.title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		            listItemView.title.setPadding(0, 取相对像素(5),0,取相对像素(2));
		            listItemView.title.setLayoutParams(lp2); 
		    		layoutRight.addView(listItemView.title,lp2);
		            
		            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
		            		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); 
		            lp3.weight = 1;
		            listItemView.info = new TextView(context); 
		            listItemView.info.setEllipsize(TextUtils.TruncateAt.valueOf(NPStringFog.decode("")));
		            listItemView.info.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		            listItemView.info.setPadding(0, 取相对像素(2),0,取相对像素(5));
		            listItemView.info.setLayoutParams(lp3);
		    		layoutRight.addView(listItemView.info,lp3);
			        linearLayout.addView(layoutRight,layoutRightParam);

					LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
							取相对像素(ButtonWitdh),取相对像素(ButtonHeight));
					lp4.setMargins(取相对像素(5),0,取相对像素(5),0);
			        listItemView.button = new Button(context); 
			        listItemView.button.setFocusable(false);
			        listItemView.button.setLayoutParams(lp4); 
			        linearLayout.addView(listItemView.button,lp4);
			        myLayout = linearLayout;
			        myLayout.setTag(listItemView);  
				} else {  
					// A recycled row only needs its holder back from the tag; the binding code
					// below overwrites all of its content.
					listItemView = (ListItemView) myLayout.getTag();  
				}

				final CheckBox check = listItemView.check;
				// The check state comes from comparing one map entry with a decoded marker. 取选择框状态
				// uses the same test.
				if (listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode(""))){
					check.setChecked(true);
				}else{
					check.setChecked(false);
				}
				// A new click listener is set on every bind so that it captures the position of
				// the item now shown in this recycled row.
				check.setOnClickListener(new OnClickListener(){
		    		public void onClick(View v){
		    			// The state is written to the map before the event fires. A handler that
		    			// calls 取选择框状态 therefore already sees the new value, and the write also
		    			// triggers a rebind.
		    			置选择框状态(position,check.isChecked());
		    			选择框被单击(position,check.isChecked());
		    		}
		    	});
				if (显示选择框()){
					check.setVisibility(LinearLayout.VISIBLE);
				}else{
					check.setVisibility(LinearLayout.GONE);
				}

				// If 初始化下载引擎 has run, the path goes through ImageLoader as a URI. Otherwise it is
				// resolved locally by getDrawable and set as the image's background.
				String imageLocation = listItems.get(position).get(NPStringFog.decode(""));
				if (options!=null && imageLoader!=null){
					if(监听加载完毕){
						Integer id = new Integer(position);
						// The set is keyed by row position. Only the first display at each
						// position after 清空项目 carries the listener, and a later item shown at a
						// recorded position loads without one.
						if(items.contains(id)){
							imageLoader.displayImage(imageLocation, listItemView.image, options);	// 加载图片
						} else {
							items.add(id);
							imageLoader.displayImage(imageLocation, listItemView.image, options,listener);	// 加载图片
						}
					} else {
						imageLoader.displayImage(imageLocation, listItemView.image, options);	// 加载图片
					}
				} else {
					Drawable drawable = getDrawable(imageLocation);
					listItemView.image.setBackgroundDrawable(drawable);
				}

				// 设置文字控件属性
				if(u5e94u7528u64cdu4f5c.是否自适应()){
					listItemView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
				}else{
					listItemView.title.setTextSize(TitletextSize);
				}
				listItemView.title.setTextColor(TitletextColor);		// 设置字体颜色
				if(richtext){
					加载超文本内容(listItemView.title,listItems.get(position).get(NPStringFog.decode("")));
				} else {
					listItemView.title.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				if(u5e94u7528u64cdu4f5c.是否自适应()){
					listItemView.info.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
				}else{
					listItemView.info.setTextSize(InfotextSize);
				}
				listItemView.info.setTextColor(InfotextColor);			// 设置字体颜色
				if(richtext){
					加载超文本内容(listItemView.info,listItems.get(position).get(NPStringFog.decode("")));
				} else {
					listItemView.info.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				
				// The button's background comes from its own path entry; a null drawable clears
				// the background left by a recycled row.
				Drawable drawable = getDrawable(listItems.get(position).get(NPStringFog.decode("")));
				listItemView.button.setBackgroundDrawable(drawable);
				listItemView.button.setFocusable(false);
				if(u5e94u7528u64cdu4f5c.是否自适应()){
					listItemView.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(ButtontextSize));
				}else{
					listItemView.button.setTextSize(ButtontextSize);
				}
				listItemView.button.setTextColor(ButtontextColor);		// 设置字体颜色
				listItemView.button.setGravity(Gravity.CENTER);
				if(richtext){
					加载超文本内容(listItemView.button,listItems.get(position).get(NPStringFog.decode("")));
				} else {
					listItemView.button.setText(listItems.get(position).get(NPStringFog.decode("")));
				}
				// The button event receives the adapter position directly, without the one-row
				// offset that onItemClick applies.
				listItemView.button.setOnClickListener(new OnClickListener(){
		    		public void onClick(View v){
		    			按钮被单击(position);
		    		}
		    	});
				// GONE takes the view out of the layout, so the text column widens into the freed
				// space.
				if (显示图片()){
					listItemView.image.setVisibility(LinearLayout.VISIBLE);
				}else{
					listItemView.image.setVisibility(LinearLayout.GONE);
				}
				if (显示按钮()){
					listItemView.button.setVisibility(LinearLayout.VISIBLE);
				}else{
					listItemView.button.setVisibility(LinearLayout.GONE);
				}
				myLayout.setBackgroundResource(0);	// 复用的行先清除上一项的背景
				// This entry is applied only when it differs from the decoded default, and it is
				// parsed as a resource ID. A value that is not a decimal integer throws
				// NumberFormatException.
				String bgIR = listItems.get(position).get(NPStringFog.decode(""));
				if (!bgIR.equals(NPStringFog.decode("")))
					myLayout.setBackgroundResource(Integer.parseInt(bgIR));
				// The color is applied after the resource, and setBackgroundColor replaces the
				// background drawable, so a color entry overrides a resource entry on the same
				// row.
				String bgC = listItems.get(position).get(NPStringFog.decode(""));
				if (!bgC.equals(NPStringFog.decode("")))
					myLayout.setBackgroundColor(Integer.parseInt(bgC));
			}
			return myLayout;  
		}  
	} 
	@Override
	protected View createView() {
		// Builds the list view and the shared state that every other method depends on. Refresh
		// and load-more callbacks become the 开始刷新 and 开始加载 events.
		context = mainActivity.getContext();
		final PullToRefreshListView _v = new PullToRefreshListView(context);
		_v.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {  
             @Override  
             public void onRefresh() {
            	 开始刷新();
             }

			@Override
			public void onLoadMore() {
				开始加载();
			}  
         });  
		// The header and footer label colors are set from the current fields. The constructor sets
		// them again after field initialization.
		_v.设置下拉刷新标签字体颜色(TitletextColor);
		_v.设置刷新时间标签字体颜色(InfotextColor);
		_v.设置加载更多标签字体颜色(TitletextColor);
		_v.setFocusable(true);
		// The position set, the row list and the adapter are created here; 清空项目 clears the set, so
		// it relies on this.
		items = new HashSet<Integer>();
		listItems = new ArrayList<Map<String, String>>();  
		ListViewAdapter = new ListViewAdapter(mainActivity.getContext(), listItems);
		_v.setAdapter(ListViewAdapter);
		_v.setOnItemClickListener(this);
		_v.setOnItemLongClickListener(this);
		// A cache color hint of 0 makes it transparent, so scrolling does not paint a solid fill
		// over a custom background.
		_v.setCacheColorHint(0);
		return _v;		
	}
		
	// 构造器
	public u4e0bu62c9u5237u65b0u5217u8868u6846Impl(ComponentContainer container) {
		super(container);
		// Java runs this class's field initializers only after super returns. Calling these
		// setters afterwards pushes the default colors to the list view and its labels.
		标题字体颜色(TitletextColor);	// createView 运行时颜色字段尚未赋值
		信息字体颜色(InfotextColor);
	}
		
	// 表项被单击事件
	@Override
	public void onItemClick(AdapterView<?> adapterView,   
            View view, int position, long id) {
		// While the pull-down flag is set, the list view position is reduced by one before it is
		// reported. Position 1 reaches the event as 0.
		if(启用下拉刷新){
			表项被单击(position - 1);
		} else {
			表项被单击(position);
		}
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView,   
	        View view, int position, long id) {
		if(启用下拉刷新){
			表项被长按(position - 1);
		} else {
			表项被长按(position);
		}
		// Returns the long-press result: true consumes the long press, and false lets the
		// registered context menu open.
		return 不弹出菜单;
	}
	//属性方法
	@Override
	public float 信息字体大小() {
		return InfotextSize;
	}
	@Override
	public void 信息字体大小(float num) {
		// notifyDataSetChanged makes the list view call getView again for visible rows, so the new
		// size shows at once.
		InfotextSize = num;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public int 信息字体颜色() {
		return InfotextColor;
	}
	@Override
	public void 信息字体颜色(int num) {
		// Besides the info text in rows, this color also drives the refresh-time label on the list
		// view.
		InfotextColor = num;
		((PullToRefreshListView) getView()).设置刷新时间标签字体颜色((int)InfotextColor);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 停止刷新(){
		((PullToRefreshListView) getView()).onRefreshComplete();
	}
	@Override
	public void 停止加载(){
		((PullToRefreshListView) getView()).onLoadMoreComplete();	
	}
	@Override
	public void 初始化下载引擎(int defaultImageResId, int emptyUriResId, int errorImageResId, int bitmapBackgroundRoundPixel, boolean 图片加载回调){
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(上下文操作.取全局上下文())
			   .threadPriority(Thread.MAX_PRIORITY)								// 设置线程优先级
			   .denyCacheImageMultipleSizesInMemory() 							// 防止从磁盘缓存生成多种尺寸的位图缓存到内存中
			   .diskCacheFileNameGenerator(new Md5FileNameGenerator()) 			// 使用MD5编码后的URL当做缓存文件名
			   .tasksProcessingOrder(QueueProcessingType.LIFO)
			   .writeDebugLogs() 												// 打印调试日志
			   .build();
		ImageLoader.getInstance().init(config);									// 配置全局默认配置
		imageLoader = ImageLoader.getInstance();									// 获取Loader
		if(bitmapBackgroundRoundPixel>0){										// 带圆角背景
			options = new DisplayImageOptions.Builder()
				   .showImageOnLoading(defaultImageResId) 						// 显示正在加载缓存的图片
				   .showImageForEmptyUri(emptyUriResId) 						// 显示异常url的图片
				   .showImageOnFail(errorImageResId) 							// 显示缓存失败的图片
				   .cacheInMemory(true) 										// 缓存内存启用
				   .cacheOnDisk(true) 											// 缓存磁盘启用
				   .considerExifParams(true) 									// 是否考虑 JPEG图像EXIF参数（旋转，翻转）
				   .bitmapConfig(Bitmap.Config.RGB_565)							// 设置图片的解码类型
				   .displayer(new RoundedBitmapDisplayer(bitmapBackgroundRoundPixel))
				   .build();
		} else {																// 不带圆角背景
			options = new DisplayImageOptions.Builder()
				   .showImageOnLoading(defaultImageResId) 						// 显示正在加载缓存的图片
				   .showImageForEmptyUri(emptyUriResId) 						// 显示异常url的图片
				   .showImageOnFail(errorImageResId) 							// 显示缓存失败的图片
				   .cacheInMemory(true) 										// 缓存内存启用
				   .cacheOnDisk(true) 											// 缓存磁盘启用
				   .considerExifParams(true) 									// 是否考虑 JPEG图像EXIF参数（旋转，翻转）
				   .bitmapConfig(Bitmap.Config.RGB_565)							// 设置图片的解码类型
				   .displayer(new SimpleBitmapDisplayer())
				   .build();
		}
		// Stored last, and read by getView on later binds only; rows already on screen are not
		// reloaded.
		监听加载完毕 = 图片加载回调;
	}
	@Override
	public void 删除项目(int position){
		// A position outside 0 to size-1 throws IndexOutOfBoundsException. The position set is not
		// shifted when rows are removed.
		listItems.remove(position);  
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 刷新表项(){
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 加载超文本(boolean 超文本){
		richtext = 超文本;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public boolean 加载超文本(){
		return richtext; 
	}
	@Override
	public boolean 取选择框状态(int position){
		boolean hasCheck = listItems.get(position).get(NPStringFog.decode("")).equals(NPStringFog.decode("")); 
		return hasCheck;
	}
	@Override
	public String 取项目信息(int position){
		return listItems.get(position).get(NPStringFog.decode(""));
	}
	@Override
	public String 取项目图片(int position){
		return listItems.get(position).get(NPStringFog.decode(""));
	}
	@Override
	public String 取项目按钮图片(int position){
		return listItems.get(position).get(NPStringFog.decode(""));
	}
	@Override
	public String 取项目按钮标题(int position){
		return listItems.get(position).get(NPStringFog.decode(""));
	}
	@Override
	public int 取项目数(){
		int number = listItems.size();
		return number; 
	}
	@Override
	public String 取项目标记(int position){
		String tag = listItems.get(position).get(NPStringFog.decode(""));
		return tag;
	}
	@Override
	public String 取项目标题(int position){
		String title = listItems.get(position).get(NPStringFog.decode(""));
		return title;
	}
	@Override
	public int 取项目背景图片(int position){
		String 背景图片 = listItems.get(position).get(NPStringFog.decode(""));
		// parseInt throws NumberFormatException when the entry does not hold a decimal integer.
		// The background color getter behaves the same way.
		return Integer.parseInt(背景图片);
	}
	@Override
	public int 取项目背景色(int position){
		String 背景色 = listItems.get(position).get(NPStringFog.decode(""));
		return Integer.parseInt(背景色);
	}
	@Override
	public void 图片加载完毕(boolean 加载结果,String 地址,byte[] 图片返回){
		// Carries the loader result, the image URI and the PNG bytes, which are null when loading
		// failed or was cancelled.
		EventDispatcher.dispatchEvent(this,NPStringFog.decode(""),加载结果,地址,图片返回);
	}
	@Override
	public int 图片宽度() {
		return ImageWitdh;
	}
	@Override
	public void 图片宽度(int num) {
		// invalidate only redraws the list. Row layout sizes are read when rows are built, as for
		// the height and the button dimensions.
		ImageWitdh = num;
		((PullToRefreshListView) getView()).invalidate();
	}
	@Override
	public int 图片高度() {
		return ImageHeight;
	}
	@Override
	public void 图片高度(int num) {
		ImageHeight = num;
		((PullToRefreshListView) getView()).invalidate();
	}
	@Override
	public void 开始刷新(){
		// Raised from the list view's refresh callback.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}  
	@Override
	public void 开始加载(){
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}  
	@Override
	public float 按钮字体大小() {
		return ButtontextSize;
	}
	@Override
	public void 按钮字体大小(float num) {
		ButtontextSize = num;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public int 按钮字体颜色() {
		return ButtontextColor;
	}
	@Override
	public void 按钮字体颜色(int num) {
		ButtontextColor = num;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public int 按钮宽度() {
		return ButtonWitdh;
	}
	@Override
	public void 按钮宽度(int num) {
		ButtonWitdh = num;
		((PullToRefreshListView) getView()).invalidate();
	}
	@Override
	public void 按钮被单击(int index){
		// Raised with the adapter position of the row whose button was tapped.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),index);
	}
	@Override
	public int 按钮高度() {
		return ButtonHeight;
	}
	@Override
	public void 按钮高度(int num) {
		ButtonHeight = num;
		((PullToRefreshListView) getView()).invalidate();
	}
	@Override
	public void 插入项目(int index, String title,String info, String imageLoc, String buttonImageLoc, String buttonTitle) {
		Map<String, String> item; 
		item = new HashMap<String, String>();
		item.put(NPStringFog.decode(""), title);
		item.put(NPStringFog.decode(""), info);
		item.put(NPStringFog.decode(""), imageLoc);
		item.put(NPStringFog.decode(""), buttonImageLoc);
		item.put(NPStringFog.decode(""), buttonTitle);
		item.put(NPStringFog.decode(""), "");
		item.put(NPStringFog.decode(""), "");
		item.put(NPStringFog.decode(""), "");
		item.put(NPStringFog.decode(""), "");
		listItems.add(index, item); 
		ListViewAdapter.notifyDataSetChanged();

	}
	@Override
	public void 显示下拉刷新(){
		((PullToRefreshListView) getView()).设置下拉刷新可见性(true);
		// Turns on the one-row offset in both click handlers, so reported indexes match this
		// list's positions again.
		启用下拉刷新 = true;
	}
	@Override
	public void 显示加载更多(){
		((PullToRefreshListView) getView()).设置加载更多可见性(true);
	}
	@Override
	public void 显示图片(boolean 显示图片) {
		haveImage = 显示图片;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public boolean 显示图片() {
		return haveImage;
	}
	@Override
	public void 显示按钮(boolean 显示按钮) {
		haveButton = 显示按钮;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public boolean 显示按钮() {
		return haveButton;
	}
	@Override
	public void 显示选择框(boolean 显示选择框) {
		haveCheck = 显示选择框;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public boolean 显示选择框() {
		return haveCheck;
	}
	@Override
	public float 标题字体大小() {
		return TitletextSize;
	}
	@Override
	public void 标题字体大小(float num) {
		TitletextSize = num;
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public int 标题字体颜色() {
		return TitletextColor;
	}
	@Override
	public void 标题字体颜色(int num) {
		TitletextColor = num;
		// The pull-down and load-more labels follow the title color; the rows pick it up on the
		// rebind that follows.
		PullToRefreshListView _v = (PullToRefreshListView) getView();
		_v.设置下拉刷新标签字体颜色(TitletextColor);
		_v.设置加载更多标签字体颜色(TitletextColor);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 添加项目(String title, String info, String imageLoc, String buttonImageLoc, String buttonTitle) {
		Map<String, String> item; 
		item = new HashMap<String, String>();
		item.put(NPStringFog.decode(""), title);
		item.put(NPStringFog.decode(""), info);
		item.put(NPStringFog.decode(""), imageLoc);
		item.put(NPStringFog.decode(""), buttonImageLoc);
		item.put(NPStringFog.decode(""), buttonTitle);
		item.put(NPStringFog.decode(""), "");
		item.put(NPStringFog.decode(""), "");
		item.put(NPStringFog.decode(""), "");
		item.put(NPStringFog.decode(""), "");
		// Appends to the end of the list; apart from the position, it fills the map exactly like
		// 插入项目.
		listItems.add(item);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 清空下载缓存(){
		// Does nothing until 初始化下载引擎 has set both the loader and the options.
		if(options!=null && imageLoader!=null){
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}
	@Override
	public void 清空项目(){
		// Clearing the position set makes the load listener attach again to the first images
		// loaded afterwards.
		listItems.clear();
		items.clear();
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 监听触摸手势(){
		// Only onFling returns true, and only for mostly horizontal flings. All other gestures
		// return false so the list keeps its normal scrolling and clicks.
		SimpleOnGestureListener l = new SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				return false;
			}
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				return false;
			}
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return false;
			}
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				
				boolean result = false;
				try {
					// The distance is start minus end. Going from x 300 to x 100 gives 200, and
					// since that is above 0 the gesture code is 4, a leftward swipe.
					int distanceX = (int) (e1.getRawX() - e2.getRawX());
					int distanceY = (int) (e1.getRawY() - e2.getRawY());
					// 仅处理水平滑动：向左为4，向右为5
					if(Math.abs(distanceX) > Math.abs(distanceY)){
						if (distanceX > 0) {
							触摸手势(4);
						} else {
							触摸手势(5);
						}
						result = true;
					}
				} catch (Exception e) {}
				return result;
			}

		};
		mGestureDetector = new GestureDetector(l);
		((PullToRefreshListView)getView()).setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				
				// Whatever the detector returns becomes the touch result, so only a recognized
				// horizontal fling consumes the event.
				return mGestureDetector.onTouchEvent(event);
			}
		});
	}
	private GestureDetector mGestureDetector;
	@Override
	public void 绑定弹出菜单() {
		// Registers the list for a context menu and clears the flag so that onItemLongClick
		// returns false and the menu can open.
		u5e94u7528u64cdu4f5c.注册弹出菜单((PullToRefreshListView) getView());
		不弹出菜单 = false;
	}
	@Override
	public void 置分割线颜色(int 样式){
		PullToRefreshListView lv = (PullToRefreshListView) getView();
		
		// Style 1 and every value other than 2 use the bright divider; 2 uses the dark one.
		switch (样式) {
		case 1: //亮色
			lv.setDivider(mainActivity.getContext().getResources().getDrawable(android.R.drawable.divider_horizontal_bright));
			break;
		case 2: //暗色
			lv.setDivider(mainActivity.getContext().getResources().getDrawable(android.R.drawable.divider_horizontal_dark));
			break;
		default: //默认
			lv.setDivider(mainActivity.getContext().getResources().getDrawable(android.R.drawable.divider_horizontal_bright));
			break;
		}
		lv.invalidate();
	}
	@Override
	public void 置现行选中项(int item){
		((PullToRefreshListView) getView()).setSelection(item);
	}
	@Override
	public void 置选择框状态(int position, boolean bln){
		// bln selects which branch writes the entry that getView and 取选择框状态 compare with the
		// decoded marker. The rebind then updates the visible check box.
		Map<String, String> map = listItems.get(position);
		if (bln)
			map.put(NPStringFog.decode(""), "");
		else
			map.put(NPStringFog.decode(""), "");
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 置项目信息(int position, String text){
		Map<String, String> map = listItems.get(position);
		map.put(NPStringFog.decode(""), text);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 置项目图片(int position, String text){
		Map<String, String> map = listItems.get(position);
		map.put(NPStringFog.decode(""), text);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 置项目按钮图片(int position, String text){
		Map<String, String> map = listItems.get(position);
		map.put(NPStringFog.decode(""), text);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 置项目按钮标题(int position, String text){
		Map<String, String> map = listItems.get(position);
		map.put(NPStringFog.decode(""), text);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 置项目标记(int position, String tag){
		Map<String, String> map = listItems.get(position);
		// Unlike the other item setters, this one does not call notifyDataSetChanged.
		map.put(NPStringFog.decode(""), tag);
	}
	@Override
	public void 置项目标题(int position, String text){
		Map<String, String> map = listItems.get(position);
		map.put(NPStringFog.decode(""), text);
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 置项目背景图片(int position, int resId){
		Map<String, String> map = listItems.get(position);
		// The resource ID is kept as a decimal string, and getView and 取项目背景图片 parse it back.
		map.put(NPStringFog.decode(""), Integer.toString(resId));
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void 置项目背景色(int position, int _color){
		Map<String, String> map = listItems.get(position);
		map.put(NPStringFog.decode(""), Integer.toString(_color));
		ListViewAdapter.notifyDataSetChanged();
	}
	@Override
	public String 背景图片() {
		return backgroundImage;
	}
	@Override
	public void 背景图片(String text) {
		backgroundImage = text;
		// Empty text is stored but leaves the current background alone. Otherwise the path is
		// resolved with the same file-or-asset rule as getDrawable, and a null result clears the
		// background.
		if(text.length()>0){ 					// 如果不为空
			Drawable drawable = null;
			if (text.startsWith(NPStringFog.decode(""))) { 		// 视为私有文件
				File f = new File(text);
				if (f.exists()) {
					drawable = Drawable.createFromPath(text);
				}
			} else { 				// 否则视为asset文件
				InputStream is;
				try { 
					is = mainActivity.getContext().getResources().getAssets().open(text);
					drawable = Drawable.createFromStream(is, text);
				} catch (IOException e) {
				}
			}
			PullToRefreshListView v = (PullToRefreshListView) getView();

			v.setBackgroundDrawable(drawable);
			v.invalidate();
		}
	
	}
	@Override
	public int 背景图片2() {
		return backgroundImage2;
	}
	@Override
	public void 背景图片2(int 图片资源ID) {

		backgroundImage2 = 图片资源ID;
		// Applies the resource straight to the list view and does not use the path background.
		getView().setBackgroundResource(图片资源ID);
	}
	@Override
	public void 表项被单击(int index){
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),index);
	};
	@Override
	public void 表项被长按(int index){
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),index);
	};
	@Override
	public void 触摸手势(int gesture){
		// The gesture codes come from onFling: 4 for a leftward fling and 5 for a rightward one.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),gesture);
	}
	@Override
	public void 设置语言类型(int 语言类型){
		((PullToRefreshListView) getView()).设置语言类型(语言类型);
	}
	@Override
	public void 选择框被单击(int index,boolean isChecked){
		// Fired after the new state has been written to the row's map.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),index,isChecked);
	};
	@Override
	public void 隐藏下拉刷新(){
		((PullToRefreshListView) getView()).设置下拉刷新可见性(false);
		// With the flag off, the click handlers report list view positions unchanged.
		启用下拉刷新 = false;
	}
	@Override
	public void 隐藏加载更多(){
		((PullToRefreshListView) getView()).设置加载更多可见性(false);
	}
}

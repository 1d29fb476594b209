/*
 * Builds a popup menu from a ListView in which each row shows an optional icon and a title. 初始化
 * creates the list, its adapter, the layout and the PopupWindow, and must run before any other
 * method because they all use those fields. 添加菜单项, 修改菜单项 and 删除菜单项 edit the list of maps the
 * adapter reads and then ask it to redraw. 弹出菜单1 and 弹出菜单2 show the same popup, either centered or
 * below a target. Picking a row closes the popup and raises 菜单被选择.
 */
package com.e4a.runtime.components.impl.android.高级菜单类库;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public class 高级菜单Impl extends ComponentImpl implements 高级菜单 , AdapterView.OnItemClickListener {

    private LinearLayout layout;
    /**
     * Each entry holds a title and an icon string under keys from NPStringFog.decode; the adapter
     * reads this same list instance.
     */
    private List<Map<String, String>> listItems;
    private ListViewAdapter listViewAdapter;
    private ListView listview;
    private PopupWindow mPopupWindow = null;
    /**
     * Title color, icon visibility and icon size are read each time a row is bound, so a change
     * shows once the list redraws.
     */
    private int titlecolor = Color.WHITE;
    private boolean showIcon = true;
    /**
     * Icon size in density-independent units, converted by 取相对像素 during row binding: 50 at density
     * 2.0 gives 100 pixels.
     */
    private int IconWidth = 50;
    private int IconHeight = 50;

    public 高级菜单Impl( ComponentContainer container) {
        super(container);
    }

    private Drawable getDrawable(String iconstr) {
        Drawable drawable = null;
        // An empty icon string returns null, so the row shows no image.
        if (iconstr.length() > 0) {
            // Strings starting with the decoded prefix are read as file paths, and only if the
            // file exists; all others are opened from the app's assets.
            if (iconstr.startsWith(NPStringFog.decode(""))) {
                // Load from the file system
                File file = new File(iconstr);
                if (file.exists()) {
                    drawable = Drawable.createFromPath(iconstr);
                }
            } else {
                // A missing or unreadable asset is swallowed, so the method returns null rather
                // than failing the row.
                try {
                    InputStream in = mainActivity.getContext().getResources().getAssets().open(iconstr);
                    drawable = Drawable.createFromStream(in, iconstr);
                    in.close();
                } catch (IOException e) {

                }
            }
        }
        return drawable;
    }

    private View getRootView() {
        return ((ViewGroup)mainActivity.getContext().findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Converts density-independent units to pixels and rounds by adding 0.5 before truncating: at
     * density 1.5, 5 gives 7.5 + 0.5 = 8.
     */
    private int 取相对像素(int px) {
        DisplayMetrics dm = mainActivity.getContext().getResources().getDisplayMetrics();
        return (int) ((px * dm.density) + 0.5F);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is also the index in listItems, because the adapter draws that list in
        // order.
        String 标题 = listItems.get(position).get(NPStringFog.decode(""));
        String 图标 = listItems.get(position).get(NPStringFog.decode(""));
        // The menu closes before the selection event is raised with the row index, title and icon.
        mPopupWindow.dismiss();
        菜单被选择(position, 标题, 图标);
    }

    @Override
    public void 菜单被选择(int 被选择项目, String 标题, String 图标) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 被选择项目, 标题, 图标);
    }

    @Override
    public void 修改菜单项(int 项目索引, String 标题, String 图标) {
        // 项目索引 must be a valid index, otherwise the list throws IndexOutOfBoundsException; the map
        // is changed in place.
        listItems.get(项目索引).put(NPStringFog.decode(""), 标题);
        listItems.get(项目索引).put(NPStringFog.decode(""), 图标);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 初始化(int 列表项背景资源ID, int 标题颜色, boolean 是否显示图标) {
        titlecolor = 标题颜色;
        showIcon = 是否显示图标;
        // Calling 初始化 again replaces the list, adapter and popup, which drops all existing items.
        listview = new ListView(mainActivity.getContext());
        listview.setFocusable(true);
        listItems = new ArrayList();
        listViewAdapter = new ListViewAdapter(mainActivity.getContext(), listItems);
        listview.setAdapter(listViewAdapter);
        listview.setOnItemClickListener(this);
        listview.setCacheColorHint(Color.TRANSPARENT);
        // The resource is applied to the whole ListView background, not to each row separately.
        listview.setBackgroundResource(列表项背景资源ID);
        layout = new LinearLayout(mainActivity.getContext());
        layout.addView(listview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is focusable so that it receives touches and keys; the transparent background
        // leaves only the ListView's own background visible.
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void 删除菜单项(int 项目索引) {
        // Later items shift down by one, so indexes above 项目索引 then refer to different items.
        listItems.remove(项目索引);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 弹出菜单1() {
        // Resets any width left over from 弹出菜单2 to full width before showing the menu centered
        // over the activity's content.
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.update();
        mPopupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void 弹出菜单2(ViewComponent 目标, int 宽度) {
        // 宽度 is in density-independent units: 200 at density 2.0 gives 400 pixels, and the menu
        // drops down below the target's view.
        mPopupWindow.setWidth(取相对像素(宽度));
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(目标.getView());
    }

    @Override
    public void 添加菜单项(String 标题, String 图标) {
        Map<String, String> map = new HashMap();
        map.put(NPStringFog.decode(""), 标题);
        map.put(NPStringFog.decode(""), 图标);
        // New items go at the end, so each new item's index equals the current item count before
        // it is added.
        listItems.add(map);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置图标尺寸(int 图标宽, int 图标高) {
        IconWidth = 图标宽;
        IconHeight = 图标高;
        listViewAdapter.notifyDataSetChanged();
    }
    private class ListViewAdapter extends BaseAdapter {
        private Context context;
        private List<Map<String, String>> listItems;

        /**
         * Stores the outer list's reference, so notifyDataSetChanged is enough to show the outer
         * class's edits.
         */
        public ListViewAdapter(Context context, List<Map<String, String>> listItems) {
            this.context = context;
            this.listItems = listItems;
        }

        public int getCount() {
            return listItems.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (listItems.size() == 0)
                return null;
            ListItemView listItemView = null;
            // A row is built only when the ListView has none to recycle; its child views are kept
            // in a ListItemView stored as the row's tag.
            if (convertView == null) {
                listItemView = new ListItemView();
                LinearLayout linelayout = new LinearLayout(this.context);
                linelayout.setOrientation(LinearLayout.HORIZONTAL);
                linelayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams lp_image = new LinearLayout.LayoutParams(取相对像素(IconWidth), 取相对像素(IconHeight));
                lp_image.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(5));
                listItemView.image = new ImageView(this.context);
                linelayout.addView(listItemView.image, lp_image);
                LinearLayout.LayoutParams lp_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Weight 1 lets the title take the width left after the icon and its 5-unit
                // margins.
                lp_text.weight =1.0f;
                listItemView.title = new TextView(this.context);
                listItemView.title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                listItemView.title.setPadding(0, 取相对像素(10), 0, 取相对像素(10));
                linelayout.addView(listItemView.title, lp_text);
                convertView = linelayout;
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }
            // A recycled row keeps the size it was built with, so the current icon size is applied
            // again on every bind.
            listItemView.image.getLayoutParams().width = 取相对像素(IconWidth);
            listItemView.image.getLayoutParams().height = 取相对像素(IconHeight);
            // The icon is set as the background, which stretches it to the icon box; it is loaded
            // again from disk or assets on every bind.
            listItemView.image.setBackgroundDrawable(getDrawable(listItems.get(position).get(NPStringFog.decode(""))));
            if (showIcon) {
                listItemView.image.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the icon and its margins, so the title starts at the row's left
                // edge.
                listItemView.image.setVisibility(View.GONE);
            }
            listItemView.title.setText(listItems.get(position).get(NPStringFog.decode("")));
            listItemView.title.setTextColor(titlecolor);
            return convertView;
        }

        public final class ListItemView {
            public ImageView image;
            public TextView title;

            public ListItemView() {
            }
        }
    }
}

/*
 * Builds and shows a bottom action sheet from two lists of name and color entries gathered
 * beforehand, plus a title and a title color. Callers add entries with 添加上部 and 添加下部 and set the
 * title, then call 弹出. 弹出 creates a fresh LKActionSheetView each time and fills it from the
 * current lists. Touching any item fires the 被点击 event with that item's name and hides the sheet.
 * Entries stay in the lists across pops until a clear method replaces the list.
 */
package com.e4a.runtime.components.impl.android.oku786eu8ba4u9009u62e9u6846u7c7bu5e93;

import android.graphics.Color;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonkit.ui.tip.LKActionSheet.LKActionItem;
import net.lemonsoft.lemonkit.ui.tip.LKActionSheet.LKActionSheetView;
import net.lemonsoft.lemonkit.util.SizeUtil;

import obfuse.NPStringFog;

public class oku786eu8ba4u9009u62e9u6846Impl extends ComponentImpl implements oku786eu8ba4u9009u62e9u6846 {

    String 标题 = NPStringFog.decode("");
    int 标题颜色 = Color.BLACK;
    /**
     * Each entry is a map holding the item name and the color as decimal text; 弹出 reads the color
     * back with Integer.parseInt.
     */
    List<Map<String, String>> 下部 = new ArrayList<Map<String, String>>();
    List<Map<String, String>> 上部 = new ArrayList<Map<String, String>>();
    /**
     * Reassigned on every 弹出, and the touch callbacks read it at touch time, so they hide the most
     * recently created sheet.
     */
    LKActionSheetView actionSheet;

    public oku786eu8ba4u9009u62e9u6846Impl(ComponentContainer container) {
        super(container);

    }

    @Override
    public void 弹出() {

        actionSheet = new LKActionSheetView(mainActivity.getContext());
        actionSheet.setHeadViewHeight(SizeUtil.dipToPx(mainActivity.getContext(), 40));
        // 清除上一个
        actionSheet.clear();
        // 标题

        actionSheet.setTitle(标题);
        actionSheet.setTitleColo(标题颜色);
        actionSheet.addActionGroup();
        // 下部 entries go into action group 0 and 上部 entries into group 1, each in the order they
        // were added.
        for (int i = 0; i < 下部.size(); i++) {

            // The stored text parses back to the same int, so a color such as -65536 arrives
            // unchanged.
            LKActionItem item = new LKActionItem(mainActivity.getContext(), 下部.get(i).get(NPStringFog.decode("")), Integer.parseInt(下部.get(i).get(NPStringFog.decode(""))), new LKActionItem.OnItemTouchDelegate() {
                @Override
                public void onItemTouchAction(String itemName) {
                    被点击(itemName);
                    actionSheet.hide();

                }
            });
            actionSheet.addAction(item, 0);

        }
        for (int i = 0; i < 上部.size(); i++) {

            LKActionItem item = new LKActionItem(mainActivity.getContext(), 上部.get(i).get(NPStringFog.decode("")), Integer.parseInt(上部.get(i).get(NPStringFog.decode(""))), new LKActionItem.OnItemTouchDelegate() {
                @Override
                public void onItemTouchAction(String itemName) {
                    被点击(itemName);
                    actionSheet.hide();

                }
            });
            actionSheet.addAction(item, 1);

        }

        actionSheet.show();

    }

    @Override
    public void 添加上部(String 名称, int 颜色) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(NPStringFog.decode(""), 名称);
        // String concatenation turns the int color into decimal text, e.g. 0xFFFF0000 becomes
        // "-65536".
        map.put(NPStringFog.decode(""), 颜色 + NPStringFog.decode(""));
        上部.add(map);

    }

    @Override
    public void 添加下部(String 名称, int 颜色) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(NPStringFog.decode(""), 名称);
        map.put(NPStringFog.decode(""), 颜色 + NPStringFog.decode(""));
        下部.add(map);

    }

    @Override
    public void 清空上部() {
        // Swaps in a new empty list rather than clearing the old one, so earlier entries are left
        // out of later pops.
        上部 = new ArrayList<Map<String, String>>();
    }

    @Override
    public void 清空下部() {
        下部 = new ArrayList<Map<String, String>>();
    }

    @Override
    public void 置标题(String 标题) {
        this.标题 = 标题;

    }

    @Override
    public void 置标题颜色(int 颜色) {
        this.标题颜色 = 颜色;
    }

    @Override
    public void 被点击(String 项目名称) {
        // Raises the click event to the script with the touched item's name as its only argument.
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 项目名称);
    }

}

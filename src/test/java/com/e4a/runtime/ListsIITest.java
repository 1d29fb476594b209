/*
 * Exercises the timeline, the waterfall list with its MultiColumnListView, and the chat box on a
 * fresh TestForm. Each test adds, inserts and removes items through the component API, lays the
 * view out at 480 by 800 with ListsTest.layout, and checks row positions, styling and the form's
 * logged events. Each event's argument array, at index 2, becomes a list so the whole history
 * compares at once. picture writes blank PNG files for the emoticon images.
 */
package com.e4a.runtime;

import static com.e4a.runtime.ListsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest.TestForm;
import com.e4a.runtime.components.impl.android.n33.u804au5929u6846Impl;
import com.e4a.runtime.components.impl.android.timeline.u65f6u95f4u8f74Impl;
import com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93.MultiColumnListView;
import com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93.u7011u5e03u6d41u5217u8868u6846Impl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间轴, 瀑布流列表框 and 聊天框, run as an app runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsIITest {

    /**
     * TemporaryFolder creates a fresh folder for each test and deletes it afterwards, along with
     * the picture files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestForm form;

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(TestForm.class).setup().get();
    }

    private List<List<Object>> events() {
        List<List<Object>> list = new ArrayList<List<Object>>();
        for (Object[] event : form.events) {
            list.add(List.of((Object[]) event[2]));
        }
        return list;
    }

    /**
     * The PNG is a transparent bitmap of the given size. PNG is lossless, so the quality value 100
     * has no effect.
     */
    private File picture(int width, int height) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void timelineItemsStyleRowsAndClicks() {
        u65f6u95f4u8f74Impl timeline = new u65f6u95f4u8f74Impl(form);
        for (int i = 0; i < 3; i++) {
            timeline.添加项目("12", "title" + i, "info", "", "2026-12", "tag");
        }
        // After three adds, inserting at 1 and deleting index 0 leaves "inserted", "title1" and
        // "title2", which makes three items.
        timeline.插入项目(1, "13", "inserted", "info", "", "2026-12", "tag");
        timeline.删除项目(0);
        assertEquals(3, timeline.取项目数());

        ListView view = (ListView) timeline.getView();
        layout(view);
        assertEquals(3, view.getChildCount());
        int rowHeight = view.getChildAt(0).getHeight();
        assertTrue(rowHeight > 0);

        // With the height held exactly to one row, the measured height stays one row. After
        // 自动拉伸高度(true), the same exact spec yields at least three rows, so the component overrides
        // the spec.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY));
        assertEquals(rowHeight, view.getMeasuredHeight());
        timeline.自动拉伸高度(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY));
        assertTrue(view.getMeasuredHeight() >= 3 * rowHeight);

        // A click at position 2 and a long-click at position 1 each log one event carrying only
        // that position.
        view.performItemClick(view, 2, 0);
        view.getOnItemLongClickListener().onItemLongClick(view, view, 1, 0);
        assertEquals(List.of(List.of(2), List.of(1)), events());
        // 绑定弹出菜单 leaves the list long-clickable.
        timeline.绑定弹出菜单();
        assertTrue(view.isLongClickable());

        timeline.清空项目();
        assertEquals(0, timeline.取项目数());
    }

    @Test
    public void waterfallItemsColumnsAndClicks() {
        u7011u5e03u6d41u5217u8868u6846Impl waterfall = new u7011u5e03u6d41u5217u8868u6846Impl(form);
        for (int i = 0; i < 5; i++) {
            waterfall.添加项目("", "", "", "card" + i);
        }
        // Five cards minus the one at index 4 leaves four.
        waterfall.删除项目(4);
        assertEquals(4, waterfall.取项目数());
        waterfall.置字体风格(12, 0xffff0000);
        waterfall.置标题背景色(0xff00ff00);

        MultiColumnListView view = (MultiColumnListView) waterfall.getView();
        layout(view);
        assertEquals(4, view.getChildCount());
        // Cards 0 and 1 share a top with card 1 to the right, and card 2 starts lower, so the
        // default layout puts fewer than three cards in a row.
        assertEquals(view.getChildAt(0).getTop(), view.getChildAt(1).getTop());
        assertTrue(view.getChildAt(1).getLeft() > view.getChildAt(0).getLeft());
        assertTrue(view.getChildAt(2).getTop() > 0);

        // With four columns, all four cards sit in the top row. The columns are evenly spaced, so
        // card 3's offset is three times the gap between cards 0 and 1.
        waterfall.置列数(4);
        layout(view);
        assertEquals(0, view.getChildAt(3).getTop());
        int column = view.getChildAt(1).getLeft() - view.getChildAt(0).getLeft();
        assertEquals(3 * column, view.getChildAt(3).getLeft() - view.getChildAt(0).getLeft());

        // Clicks on the child views themselves, not performItemClick, report positions 2 and 3.
        view.getChildAt(2).performClick();
        view.getChildAt(3).performLongClick();
        assertEquals(List.of(List.of(2), List.of(3)), events());

        // After clearing, a new layout leaves the view with no children.
        waterfall.清空项目();
        assertEquals(0, waterfall.取项目数());
        layout(view);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void multiColumnListPutsEachItemInTheShortestColumn() throws Exception {
        int[] heights = {300, 100, 100, 50, 10};
        MultiColumnListView view = new MultiColumnListView(form);
        // With these arguments the 480 px layout splits into two columns, at left 0 and left 240,
        // as the expected lefts below show.
        view.init(2, 2, 0, 0);
        view.setAdapter(new BaseAdapter() {
            public int getCount() {
                return heights.length;
            }

            public Object getItem(int position) {
                return null;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(form);
                // The minimum height sets each plain item's measured height, so the column heights
                // in the comment below add up exactly.
                item.setMinimumHeight(heights[position]);
                return item;
            }
        });
        layout(view);
        // columns: 0 holds 300; 1 holds 100, 100, 50 (250 < 300), then 10 goes back to column 1
        int[][] expected = {{0, 0}, {240, 0}, {240, 100}, {240, 200}, {240, 250}};
        for (int i = 0; i < heights.length; i++) {
            assertEquals(expected[i][0], view.getChildAt(i).getLeft());
            assertEquals(expected[i][1], view.getChildAt(i).getTop());
        }
        // All items end by 300 px, well inside 800, so selecting item 3 leaves scrollY at 0.
        view.setSelection(3);
        assertEquals(0, view.getScrollY());   // all of it fits: nothing to scroll
    }

    @Test
    public void chatBoxMessagesEmoticonsStyleAndClicks() throws Exception {
        u804au5929u6846Impl chat = new u804au5929u6846Impl(form);
        for (int i = 0; i < 20; i++) {
            // Twenty messages are added with the last argument alternating between 1 and 2.
            // Inserting at 0 and deleting index 1 keeps the count at 20.
            chat.添加项目("", "12:00", "me", "", "", i % 2 + 1);
        }
        chat.插入项目(0, "", "11:00", "you", "", "", 2);
        chat.删除项目(1);
        assertEquals(20, chat.取项目数());

        // Each code is tied to an image file path. Both codes in the message below become image
        // spans while the text keeps the codes.
        chat.添加静态表情("[smile]", picture(8, 8).getPath());
        chat.添加动态表情("[wave]", picture(8, 8).getPath());
        chat.置项目消息(0, "hi [smile] and [wave]");
        chat.消息字体颜色(0xff123456);

        ListView view = (ListView) chat.getView();
        layout(view);
        View row = view.getChildAt(0);
        // In each row, id 3 is the message text and id 1 is a second clickable view.
        TextView message = row.findViewById(3);
        Spanned text = (Spanned) message.getText();
        assertEquals("hi [smile] and [wave]", text.toString());
        assertEquals(0xff123456, message.getCurrentTextColor());
        ImageSpan[] faces = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, faces.length);
        // "hi " is 3 characters and "hi [smile] and " is 15. Adding the two starts checks both
        // positions without depending on the order getSpans returns them.
        assertEquals(18, text.getSpanStart(faces[0]) + text.getSpanStart(faces[1]));   // at 3 and 15

        // Six different touches on row 0 (view 1, the message, the item and the list's long-click
        // listener) each log one event carrying position 0.
        row.findViewById(1).performClick();
        row.findViewById(1).performLongClick();
        message.performClick();
        message.performLongClick();
        view.performItemClick(row, 0, 0);
        view.getOnItemLongClickListener().onItemLongClick(view, row, 0, 0);
        assertEquals(6, form.events.size());
        for (List<Object> args : events()) {
            assertEquals(List.of(0), args);
        }

        // 置现行选中项(10) makes item 10 the first visible row after the next layout.
        chat.置现行选中项(10);
        layout(view);
        assertEquals(10, view.getFirstVisiblePosition());
        // 滚到底部 works through posted main-looper work, so the looper is idled before the relayout
        // shows item 19 as the last visible row.
        chat.滚到底部();
        shadowOf(Looper.getMainLooper()).idle();
        layout(view);
        assertEquals(19, view.getLastVisiblePosition());
        // an item's setter shows in its row at once
        chat.置项目消息(19, "bye");
        layout(view);
        // The last laid-out child is item 19's row.
        assertEquals("bye", ((TextView) view.getChildAt(view.getChildCount() - 1).findViewById(3)).getText().toString());

        chat.清空项目();
        assertEquals(0, chat.取项目数());
    }
}

/*
 * Exercises the advanced list, the list effects and the pull-to-refresh list on a fresh TestForm
 * through their public methods, simulated clicks, direct scroll callbacks and touch strokes. The
 * static helpers layout and stroke are shared with ListsIITest. Events are read from form.events,
 * each argument array at index 2 becoming a list, so a test compares the whole ordered history in
 * one assertion.
 */
package com.e4a.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest.TestForm;
import com.e4a.runtime.components.impl.android.advancedlist.u9ad8u7ea7u5217u8868u6846Impl;
import com.e4a.runtime.components.impl.android.n84.PullToRefreshListView;
import com.e4a.runtime.components.impl.android.n84.u4e0bu62c9u5237u65b0u5217u8868u6846Impl;
import com.e4a.runtime.components.impl.android.u5217u8868u7279u6548u7c7bu5e93.u5217u8868u7279u6548Impl;
import com.sanping.draglistview.AnimationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级列表框, 列表特效 and 下拉刷新列表框, run as an app runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private TestForm form;

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(TestForm.class).setup().get();
    }

    /**
     * Exact 480 by 800 specs followed by a layout at the origin let a list build its rows without
     * a parent.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** A stroke through the given points, 10 ms apart. */
    static void stroke(View view, float... xy) {
        // The points come in x, y pairs: the first pair sends DOWN, the last pair sends UP and the
        // rest send MOVE. Since i steps by 2, the time start + 5 * i puts points 10 ms apart. For
        // example, six values give DOWN at +0, MOVE at +10 and UP at +20. A single pair sends only
        // DOWN, because i == 0 is checked first.
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 5 * i, action, xy[i], xy[i + 1], 0));
        }
    }

    /** The arguments of the events the form got, in order. */
    private List<List<Object>> events() {
        List<List<Object>> list = new ArrayList<List<Object>>();
        for (Object[] event : form.events) {
            list.add(List.of((Object[]) event[2]));
        }
        return list;
    }

    private static void addItems(u9ad8u7ea7u5217u8868u6846Impl list, int count) {
        for (int i = 0; i < count; i++) {
            list.添加项目("title" + i, "info", "", "ok", "");
        }
    }

    @Test
    public void advancedListItemsAndStyle() {
        u9ad8u7ea7u5217u8868u6846Impl list = new u9ad8u7ea7u5217u8868u6846Impl(form);
        addItems(list, 3);
        // Inserting "first" at 0 and then deleting index 1 removes title0, so three items remain
        // and the list's adapter count follows.
        list.插入项目(0, "first", "info", "", "ok", "");
        assertEquals(4, list.取项目数());
        list.删除项目(1);
        assertEquals(3, list.取项目数());
        ListView view = list.getListView();
        assertEquals(3, view.getAdapter().getCount());

        list.置分割线颜色(0xffff0000);
        assertEquals(0xffff0000, ((ColorDrawable) view.getDivider()).getColor());
        list.置分割线高度(3);
        // The divider height is in dp, scaled by display density and rounded to the nearest pixel.
        // At density 1.0, 3 stays 3.
        assertEquals((int) (3 * form.getResources().getDisplayMetrics().density + 0.5f), view.getDividerHeight());
        list.置选中项颜色(0xff00ff00);
        assertEquals(0xff00ff00, ((ColorDrawable) view.getSelector()).getColor());
        // The progress style and colour are only checked not to throw.
        list.置进度条风格(2);
        list.置进度条颜色(0xff0000ff, 0xff000000);

        list.清空项目();
        assertEquals(0, list.取项目数());
        assertEquals(0, view.getAdapter().getCount());
    }

    @Test
    public void advancedListClicksScrollsGesturesAndMenu() {
        u9ad8u7ea7u5217u8868u6846Impl list = new u9ad8u7ea7u5217u8868u6846Impl(form);
        addItems(list, 2);
        ListView view = list.getListView();
        // A click at position 1 and a long-click at 0 log one position each. The onScroll call
        // logs its three numbers, and the idle scroll state logs an event with no arguments.
        view.performItemClick(view, 1, 0);
        view.getOnItemLongClickListener().onItemLongClick(view, view, 0, 0);
        list.onScroll(view, 0, 2, 2);
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(List.of(List.of(1), List.of(0), List.of(0, 2, 2), List.of()), events());

        list.绑定弹出菜单();
        assertTrue(view.isLongClickable());

        // After 监听触摸手势, events are cleared so that only the stroke's event counts. A leftward drag
        // from x 400 to 50, with little vertical drift, logs one event with 4.
        list.监听触摸手势();
        form.events.clear();
        stroke(view, 400, 100, 250, 105, 50, 110);
        assertEquals(List.of(List.of(4)), events());
    }

    @Test
    public void listEffectsPutAnAnimatingAdapterOnTheList() {
        // Each effect gets a new list, so wrapping from an earlier pass never carries over.
        for (int effect = 1; effect <= 6; effect++) {
            u9ad8u7ea7u5217u8868u6846Impl list = new u9ad8u7ea7u5217u8868u6846Impl(form);
            addItems(list, 2);
            BaseAdapter own = list.getAdapter();
            u5217u8868u7279u6548Impl effects = new u5217u8868u7279u6548Impl(form);
            effects.初始化(list);
            effects.开启特效(effect);

            ListView view = list.getListView();
            // The view's adapter is replaced by an AnimationAdapter, while the component still
            // returns its own adapter.
            assertTrue(view.getAdapter() instanceof AnimationAdapter);
            assertSame(own, list.getAdapter());
            assertEquals(2, view.getCount());
            // the list hears the wrapped adapter's changes through the animating one
            list.添加项目("more", "", "", "", "");
            assertEquals(3, view.getCount());
            // Two deletions from three items leave one, which shows the view keeps following
            // removals through the wrapper.
            list.删除项目(0);
            list.删除项目(0);
            assertEquals(1, view.getCount());
        }
    }

    @Test
    public void pullToRefreshItemsAndClicksLeaveTheHeaderOut() {
        u4e0bu62c9u5237u65b0u5217u8868u6846Impl list = new u4e0bu62c9u5237u65b0u5217u8868u6846Impl(form);
        list.添加项目("a", "", "", "", "");
        list.添加项目("b", "", "", "", "");
        list.插入项目(0, "c", "", "", "", "");
        list.删除项目(2);
        assertEquals(2, list.取项目数());
        PullToRefreshListView view = (PullToRefreshListView) list.getView();
        // The refresh header counts as one header row while it is shown.
        assertEquals(1, view.getHeaderViewsCount());
        // With the header shown, view position 2 reports 1, so the header offset is subtracted.
        // With it hidden, position 1 reports 1. Once it is back, position 1 reports 0, which gives
        // the 1, 1, 0, 0 below.
        view.performItemClick(view, 2, 0);

        list.隐藏下拉刷新();
        assertEquals(0, view.getHeaderViewsCount());
        view.performItemClick(view, 1, 0);
        view.getOnItemLongClickListener().onItemLongClick(view, view, 0, 0);
        list.显示下拉刷新();
        assertEquals(1, view.getHeaderViewsCount());
        view.performItemClick(view, 1, 0);
        assertEquals(List.of(List.of(1), List.of(1), List.of(0), List.of(0)), events());

        list.清空项目();
        assertEquals(0, list.取项目数());
        // With no items left, the view still counts two rows: the header and one more row that is
        // not an item.
        assertEquals(2, view.getCount());
    }

    @Test
    public void pullingDownRefreshesUntilStopped() {
        u4e0bu62c9u5237u65b0u5217u8868u6846Impl list = new u4e0bu62c9u5237u65b0u5217u8868u6846Impl(form);
        PullToRefreshListView view = (PullToRefreshListView) list.getView();
        // Hiding load-more leaves only the pull-down action to log events.
        list.隐藏加载更多();
        layout(view);
        stroke(view, 100, 10, 100, 40, 100, 60);    // too short: no refresh
        assertEquals(0, form.events.size());
        // A 390 px downward drag starts a refresh and logs one event.
        stroke(view, 100, 10, 100, 200, 100, 400);
        assertEquals(1, form.events.size());
        stroke(view, 100, 10, 100, 200, 100, 400);  // still refreshing
        assertEquals(1, form.events.size());
        // 停止刷新 ends the refresh, so the next long drag logs again.
        list.停止刷新();
        stroke(view, 100, 10, 100, 200, 100, 400);
        assertEquals(2, form.events.size());

        list.停止刷新();
        // Once the header is hidden, a long drag no longer logs a refresh.
        list.隐藏下拉刷新();
        stroke(view, 100, 10, 100, 200, 100, 400);
        assertEquals(2, form.events.size());
    }

    @Test
    public void reachingTheFooterLoadsMoreUntilStopped() {
        u4e0bu62c9u5237u65b0u5217u8868u6846Impl list = new u4e0bu62c9u5237u65b0u5217u8868u6846Impl(form);
        PullToRefreshListView view = (PullToRefreshListView) list.getView();
        layout(view);
        // The footer is the last laid-out child and is a TextView. Its starting text is kept so it
        // can be compared later.
        TextView footer = (TextView) view.getChildAt(view.getChildCount() - 1);
        String idle = footer.getText().toString();
        // An idle scroll state with the footer in view starts loading: one event is logged and the
        // footer text changes. A second idle while loading logs nothing.
        view.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, form.events.size());
        assertFalse(idle.equals(footer.getText().toString()));
        view.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, form.events.size());
        // 停止加载 restores the footer's starting text.
        list.停止加载();
        assertEquals(idle, footer.getText().toString());

        // 设置语言类型(3) switches the footer text to "Load more".
        list.设置语言类型(3);
        assertEquals("Load more", footer.getText().toString());

        // Hiding load-more drops the footer, leaving a count of 1, so an idle scroll state logs
        // nothing.
        list.隐藏加载更多();
        assertEquals(1, view.getCount());
        view.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, form.events.size());
        // After the footer is shown again and the view laid out, an idle scroll state logs a
        // second load.
        list.显示加载更多();
        layout(view);
        view.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, form.events.size());
    }
}

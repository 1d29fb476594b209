/*
 * Drives each effect component on a live TestForm and checks what a user would see: the dialogs
 * the shadow records, the pixels drawn into bitmaps, and the events the form logs. Main-looper
 * time advances only through idle, so banner removal, animation start and strip movement run only
 * when a test calls it. The native graphics mode makes drawing into a Bitmap produce real pixels,
 * and the pixel assertions depend on that. The two tab components share one routine, so both are
 * held to the same checks.
 */
package com.e4a.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest.TestForm;
import com.e4a.runtime.components.impl.android.okTabu7279u6548u7c7bu5e93.okTabu7279u6548Impl;
import com.e4a.runtime.components.impl.android.oku5b88u671bu5148u950bu52a0u8f7du7c7bu5e93.oku5b88u671bu5148u950bu52a0u8f7dImpl;
import com.e4a.runtime.components.impl.android.oku5de5u5177u7c7bu7c7bu5e93.oku5de5u5177u7c7bImpl;
import com.e4a.runtime.components.impl.android.oku7279u6548u901au77e5u7c7bu5e93.oku7279u6548u901au77e5Impl;
import com.e4a.runtime.components.impl.android.oku786eu8ba4u9009u62e9u6846u7c7bu5e93.oku786eu8ba4u9009u62e9u6846Impl;
import com.e4a.runtime.components.impl.android.u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548u7c7bu5e93.u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548Impl;
import com.e4a.runtime.components.impl.android.ViewComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * ok工具类, ok特效通知, ok确认选择框, ok守望先锋加载, okTab特效 and 小毛爬虫标签特效.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /**
     * The controller is kept so the loading test can pause and resume the activity around the
     * running animation.
     */
    private ActivityController<TestForm> controller;
    private TestForm form;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so each test gets a fresh,
        // resumed form with an attached window.
        controller = Robolectric.buildActivity(TestForm.class).setup();
        form = controller.get();
    }

    /**
     * Each entry in form.events holds the event's argument array at index 2. For example, an event
     * fired with 2 and "c" gives List.of(2, "c"). List.of throws on a null argument.
     */
    private List<Object> args(int event) {
        return List.of((Object[]) form.events.get(event)[2]);
    }

    /**
     * idleFor runs every main-looper task that falls due within the span and moves the paused
     * clock forward by that span. idle(0) runs only the tasks that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view in the tree that shows the text, or whose text colour is the colour. */
    private static TextView find(View view, String text, int color) {
        // A TextView matches on its text first. Its colour counts only when the text argument is
        // null, so callers that search by text pass 0 and the colour is ignored. The search is
        // depth-first and returns the first hit.
        if (view instanceof TextView && (((TextView) view).getText().toString().equals(text)
                || text == null && ((TextView) view).getCurrentTextColor() == color)) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition makes a plain view skip the loop and end in
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text, color);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Measuring with EXACTLY specs and then laying out at the origin gives the view exactly width
     * by height without a parent, so getWidth and getHeight are set before frame or any drawing.
     */
    private static View layOut(ViewComponent component, int width, int height) {
        View view = component.getView();
        view.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, 0, 0));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    private static Bitmap frame(View view) {
        // The bitmap takes the view's current bounds. createBitmap rejects a zero width or height,
        // so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---- ok工具类

    @Test
    public void toolsAnswerAndTintTheStatusBar() {
        oku5de5u5177u7c7bImpl tools = new oku5de5u5177u7c7bImpl(form);
        // 取中间文本 returns the text between the opening and closing markers. When the closing marker
        // is absent, as in the next line, it returns an empty string.
        assertEquals("mid", tools.取中间文本("left[mid]right", "[", "]"));
        assertEquals("", tools.取中间文本("left[mid", "[", "]"));
        tools.开启沉浸模式("#336699");
        // idle(0) runs the posted window work before the decor view is drawn, and the pixel at (5,
        // 5) must then carry the parsed colour.
        idle(0);
        assertEquals(Color.parseColor("#336699"), frame(form.getWindow().getDecorView()).getPixel(5, 5));
    }

    @Test
    public void eachDialogReportsItsButtonWithItsNumber() {
        oku5de5u5177u7c7bImpl tools = new oku5de5u5177u7c7bImpl(form);
        // Each call passes a different first number, 1 to 5, so the final event list shows both
        // which dialog reported and in what order.
        tools.简单信息框(1, "title", "");
        tools.成功信息框(2, "title", "done");
        tools.失败信息框(3, "title", "failed");
        for (int i = 0; i < 3; i++) {
            // The shown-dialog list keeps showing order, so index i is the dialog from the i-th
            // call above.
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            find(dialog.getWindow().getDecorView(), "OK", 0).performClick();
            assertFalse(dialog.isShowing());
        }
        // Warning 4 is answered with No and warning 5 with Yes. Both still appear in the event
        // list, so either button reports the dialog's number.
        tools.警告信息框(4, "sure?", "", "Yes", "No");
        Dialog warning = ShadowDialog.getLatestDialog();
        find(warning.getWindow().getDecorView(), "No", 0).performClick();
        tools.警告信息框(5, "sure?", "", "Yes", "No");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes", 0).performClick();
        // Only the first argument of each event is compared: one event per dialog, in the order
        // they were answered.
        assertEquals(List.of(1, 2, 3, 4, 5), form.events.stream().map(e -> ((Object[]) e[2])[0]).toList());
        assertFalse(warning.isShowing());
    }

    // ---- ok特效通知

    @Test
    public void notificationBannerComesAndGoesWithEachEffect() {
        oku7279u6548u901au77e5Impl notices = new oku7279u6548u901au77e5Impl(form);
        ViewGroup layout = (ViewGroup) notices.getView();
        // Effects 0 to 7 each add exactly one banner child holding the text. 3000 ms of idle is
        // enough for the banner to be removed again, which leaves the layout empty for the next
        // pass.
        for (int effect = 0; effect <= 7; effect++) {
            notices.创建通知("saved " + effect, effect);
            assertEquals(1, layout.getChildCount());
            assertNotNull(find(layout, "saved " + effect, 0));
            idle(3000);
            assertEquals(0, layout.getChildCount());
        }
        // 创建通知2 puts an ImageView as the first child of the banner's own layout.
        notices.创建通知2(android.R.drawable.ic_dialog_info, "with icon", 3);
        assertTrue(((ViewGroup) layout.getChildAt(0)).getChildAt(0) instanceof ImageView);
    }

    // ---- ok确认选择框

    @Test
    public void actionSheetShowsItsGroupsAndReportsATouch() {
        oku786eu8ba4u9009u62e9u6846Impl sheet = new oku786eu8ba4u9009u62e9u6846Impl(form);
        sheet.置标题("Share to");
        sheet.置标题颜色(Color.RED);
        sheet.添加上部("mail", Color.BLUE);
        sheet.添加下部("cancel", Color.GREEN);
        sheet.弹出();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        // The title is found by its text, and its colour must be the one given to 置标题颜色.
        assertEquals(Color.RED, find(content, "Share to", 0).getCurrentTextColor());
        // Searching with null text matches on text colour, so the blue entry is the one added with
        // 添加上部. One touch on it closes the sheet and logs exactly one event.
        find(content, null, Color.BLUE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, form.events.size());

        // Once both groups are cleared, a new popup must hold no green text, so the entry from
        // 添加下部 is gone.
        sheet.清空上部();
        sheet.清空下部();
        sheet.弹出();
        content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(null, find(content, null, Color.GREEN));
    }

    // ---- ok守望先锋加载

    @Test
    public void loadingAnimatesOnceSizedAndFollowsTheForm() {
        oku5b88u671bu5148u950bu52a0u8f7dImpl loading = new oku5b88u671bu5148u950bu52a0u8f7dImpl(form);
        View view = loading.getView();
        // Zero-size layout params leave the view without a size when 开始 is called.
        view.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        loading.置颜色(Color.CYAN);
        loading.开始();
        idle(150);
        // The private field animator is read by reflection: null means no animation is running.
        assertNull(ReflectionHelpers.getField(view, "animator"));   // no size yet: waits
        layOut(loading, 200, 200);
        idle(150);
        assertNotNull(ReflectionHelpers.getField(view, "animator"));

        // Pausing the activity drops the animator at once. After resume, 150 ms of idle is enough
        // for it to start again.
        controller.pause();
        assertNull(ReflectionHelpers.getField(view, "animator"));
        controller.resume();
        idle(150);
        assertNotNull(ReflectionHelpers.getField(view, "animator"));

        // 结束 stops the animation and leaves the view painted in the colour set earlier, checked at
        // the centre pixel of the 200 by 200 view.
        loading.结束();
        assertNull(ReflectionHelpers.getField(view, "animator"));
        assertEquals(Color.CYAN, frame(view).getPixel(100, 100));
    }

    // ---- okTab特效 and 小毛爬虫标签特效

    private void tabsMoveAndReport(ViewComponent tabs, Runnable init, java.util.function.IntConsumer select) {
        // init runs before layout, so titles, colours and timing are in place when the strip is
        // measured.
        init.run();
        // The strip is the first child of the component's view once it is laid out at 300 by 60.
        View strip = ((ViewGroup) layOut(tabs, 300, 60)).getChildAt(0);
        Bitmap before = frame(strip);
        // Selecting index 2 logs (2, "c") at once. A second event with the same arguments arrives
        // only after the 500 ms idle, once the movement has finished.
        select.accept(2);
        assertEquals(List.of(2, "c"), args(0));
        assertEquals(1, form.events.size());
        idle(500);
        assertEquals(List.of(2, "c"), args(1));
        // the strip has moved from under the first title to under the third
        assertEquals(Color.YELLOW, before.getPixel(50, 58));
        assertEquals(Color.YELLOW, frame(strip).getPixel(250, 58));
        assertFalse(frame(strip).getPixel(50, 58) == Color.YELLOW);
    }

    @Test
    public void okTabSelectionMovesTheStripAndReports() {
        okTabu7279u6548Impl tabs = new okTabu7279u6548Impl(form);
        tabsMoveAndReport(tabs, () -> {
            tabs.初始内容(new String[] {"a", "b", "c"});
            tabs.置横线颜色(Color.YELLOW);
            tabs.置横线高度(6);
            // The 200 ms effect time is shorter than the 500 ms idle in the shared routine, so the
            // second event is due when it is checked.
            tabs.置特效效果时间(200);
            tabs.置特效类型(1);
            tabs.置选中颜色(Color.WHITE);
            tabs.置字体颜色(Color.GRAY);
            tabs.置选中停留(2);
        }, tabs::置选中项);
    }

    @Test
    public void crawlerTabSelectionReportsToo() {
        u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548Impl tabs = new u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548Impl(form);
        // This component gets neither a line height nor text colours, so its defaults must still
        // draw the yellow line across row 58.
        tabsMoveAndReport(tabs, () -> {
            tabs.初始内容(new String[] {"a", "b", "c"});
            tabs.置横线颜色(Color.YELLOW);
            tabs.置特效效果时间(200);
        }, tabs::置选中项);
    }
}

/*
 * Robolectric tests with native graphics that build each component on a fresh test form and drive
 * it through its block functions. Outcomes are checked by drawn pixels, by fields read through
 * reflection, by shadow state, or by the events the form recorded. Index 2 of each recorded event
 * holds its argument array.
 */
package com.e4a.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.e4a.runtime.RuntimeTest.TestForm;
import com.e4a.runtime.components.impl.android.PDFu9605u8bfbu5668u7c7bu5e93.PDFu9605u8bfbu5668Impl;
import com.e4a.runtime.components.impl.android.n48.PieChartViewImpl;
import com.e4a.runtime.components.impl.android.n49.BarChartViewImpl;
import com.e4a.runtime.components.impl.android.n50.LineChartViewImpl;
import com.e4a.runtime.components.impl.android.shadow.ShadowComponentImpl;
import com.e4a.runtime.components.impl.android.soundpool.u97f3u6548u64adu653eu5668Impl;
import com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93.u5706u5f62u56feu7247u6846Impl;
import com.e4a.runtime.components.impl.android.高级菜单类库.高级菜单Impl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The charts, PDF阅读器, 音效播放器, ShadowComponent and 高级菜单, run as an app runs them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsAndViewsTest {

    /**
     * Gives each test its own folder for its PDF and sound files, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so that the sound test can take the form through pause, stop and destroy.
     */
    private ActivityController<TestForm> controller;
    private TestForm form;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(TestForm.class).setup();
        form = controller.get();
    }

    /**
     * Returns the arguments of the recorded event at that index, counting from 0.
     */
    private Object[] args(int event) {
        return (Object[]) form.events.get(event)[2];
    }

    /** Lays the component's chart out at 400 x 400 and draws it. */
    private static Bitmap render(View component) {
        ViewGroup layout = (ViewGroup) component;
        // Each chart component must wrap exactly one chart view.
        assertEquals(1, layout.getChildCount());
        View chart = layout.getChildAt(0);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only exact ARGB matches count, so blended edge pixels are left out.
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /** The height of the tallest run of the colour in the column. */
    private static int run(Bitmap bitmap, int x, int color) {
        int best = 0, now = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // A pixel of another colour resets the run, so G G x G G G gives 3.
            now = bitmap.getPixel(x, y) == color ? now + 1 : 0;
            best = Math.max(best, now);
        }
        return best;
    }

    // ---- charts

    @Test
    public void pieSlicesTakeTheirShareInTheirColours() {
        PieChartViewImpl pie = new PieChartViewImpl(form);
        pie.初始化图表("fruit", 12, Color.WHITE);
        pie.添加数据("apple", "1", "kg", Color.RED);
        pie.添加数据("pear", "3", "kg", Color.BLUE);
        pie.构建图表();
        pie.构建图表();   // again: replaces the chart
        Bitmap chart = render(pie.getView());
        // Apple 1 and pear 3 should cover areas in the ratio 3 to 1; the tolerance of 0.15 allows
        // for edge pixels.
        double share = count(chart, Color.BLUE) / (double) count(chart, Color.RED);
        assertEquals(3, share, 0.15);
    }

    @Test
    public void barsReachTheirValuesOnAnAxisAnEighthAboveTheLargest() {
        BarChartViewImpl bars = new BarChartViewImpl(form);
        bars.初始化图表("sales", "month", "units", 12, Color.WHITE, Color.GREEN);
        bars.构建图表();   // with no data yet: an empty chart
        bars.添加数据("Jan", "2", "t");
        bars.添加数据("Feb", "4", "t");
        bars.添加数据("Mar", "8", "t");
        bars.构建图表();
        Bitmap chart = render(bars.getView());
        // x from 0.5 to 5.5 over the plot from 30 to 380: bar i is centred at 30 + (i - 0.5) * 70
        int jan = run(chart, 65, Color.GREEN), feb = run(chart, 135, Color.GREEN), mar = run(chart, 205, Color.GREEN);
        // Bars of 2, 4 and 8 must each be twice the height of the one before.
        assertEquals(2.0, feb / (double) jan, 0.05);
        assertEquals(2.0, mar / (double) feb, 0.05);
        // y from 0 to 8 + 8/8 = 9 over the plot from 38 (margin and title) to 355
        assertEquals(317 * 8 / 9.0, mar, 2);
        // x = 275 is the centre of a fourth slot (30 + 3.5 * 70), which holds no bar.
        assertEquals(0, run(chart, 275, Color.GREEN));
        // built again, the axis keeps its top
        bars.构建图表();
        assertEquals(mar, run(render(bars.getView()), 205, Color.GREEN));
    }

    @Test
    public void lineRunsThroughItsPoints() {
        LineChartViewImpl line = new LineChartViewImpl(form);
        line.初始化图表("temperature", "day", "C", 12, Color.WHITE, Color.MAGENTA);
        line.构建图表();   // with no data yet: an empty chart
        line.添加数据("Mon", "10", "C");
        line.添加数据("Tue", "20", "C");
        line.构建图表();
        Bitmap chart = render(line.getView());
        // More than 50 magenta pixels shows that the line and its markers were drawn.
        assertTrue(count(chart, Color.MAGENTA) > 50);
        // the point of Tue, at x = 30 + 1.5 * 70 = 135, is the line's highest
        assertTrue(run(chart, 135, Color.MAGENTA) > 0);
        // y from 0 to 20 + 20/8 = 22.5 over the plot from 38 to 355: Tue's diamond ends a few pixels below its centre
        int lowest = 0;
        for (int y = 0; y < chart.getHeight(); y++) {
            lowest = chart.getPixel(135, y) == Color.MAGENTA ? y : lowest;
        }
        // 355 - 317 * 20 / 22.5 is about 73.2, and the lowest magenta pixel at x = 135 must lie
        // within 5 of it.
        assertEquals(355 - 317 * 20 / 22.5, lowest, 5);
        // Nothing is drawn at x = 300, to the right of the last point at 135.
        assertEquals(0, run(chart, 300, Color.MAGENTA));
    }

    // ---- PDF阅读器

    @Test
    public void pdfOpensCountsItsPagesAndJumps() throws Exception {
        File pdf = folder.newFile("three.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // A minimal PDF with three page objects; one page dictionary writes /Type/Page without
            // a space, so both spellings are exercised.
            out.write(("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                    + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 >> endobj\n"
                    + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                    + "4 0 obj << /Type/Page /Parent 2 0 R >> endobj\n"
                    + "5 0 obj << /Type /Page /Parent 2 0 R >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n").getBytes("ISO-8859-1"));
        }
        PDFu9605u8bfbu5668Impl reader = new PDFu9605u8bfbu5668Impl(form);
        reader.打开文档(new File(folder.getRoot(), "none.pdf").getPath());
        // Opening a missing file raises the open event with false and leaves the page count at 0.
        assertEquals(false, args(0)[0]);
        assertEquals(0, reader.取页面总数());

        reader.打开文档(pdf.getPath());
        assertEquals(true, args(1)[0]);
        assertEquals(3, reader.取页面总数());
        assertEquals(0, reader.取当前页面索引());
        reader.跳转到指定页面(2);   // indexes count from 0
        assertEquals(2, reader.取当前页面索引());
        // The jump raises a third event whose arguments are 2 and 3.
        assertEquals(List.of(2, 3), List.of(args(2)));
        reader.跳转到指定页面(3);   // past the last page: nothing
        // No event is added and the index stays at 2.
        assertEquals(3, form.events.size());
        assertEquals(2, reader.取当前页面索引());
    }

    // ---- 音效播放器

    @Test
    public void soundPoolLoadsPlaysAndIsReleasedWithTheForm() throws Exception {
        u97f3u6548u64adu653eu5668Impl sounds = new u97f3u6548u64adu653eu5668Impl(form);
        sounds.初始化播放器(4);
        new u97f3u6548u64adu653eu5668Impl(form);   // never initialised: the form still closes
        File clip = folder.newFile("click.ogg");
        int id = sounds.载入音效(clip.getPath());
        // The component's pool is read from its sp field so that the shadow can report the load as
        // finished.
        SoundPool soundPool = ReflectionHelpers.getField(sounds, "sp");
        shadowOf(soundPool).notifyPathLoaded(clip.getPath(), true);
        // The load event carries the id that 载入音效 returned.
        assertEquals(List.of(id), List.of(args(0)));
        sounds.播放音效(id, 0);
        assertTrue(shadowOf(soundPool).wasPathPlayed(clip.getPath()));
        sounds.暂停播放(1);
        sounds.停止播放(1);

        // A non-zero mState shows the pool is live; destroying the form must bring it to 0.
        assertNotEquals(0, (int) ReflectionHelpers.getField(soundPool, "mState"));
        controller.pause().stop().destroy();
        assertEquals(0, (int) ReflectionHelpers.getField(soundPool, "mState"));   // released
    }

    // ---- ShadowComponent

    @Test
    public void shadowGoesBehindAnotherComponent() {
        u5706u5f62u56feu7247u6846Impl picture = new u5706u5f62u56feu7247u6846Impl(form);
        View view = picture.getView();
        Drawable before = view.getBackground();
        // Arguments 6 and 10 give paddings of 10, 4, 10 and 16, that is, 10 on both sides, 10 - 6
        // on top and 10 + 6 at the bottom.
        new ShadowComponentImpl(form).添加组件(6, 10, picture);
        assertNotEquals(before, view.getBackground());
        assertEquals(List.of(10, 4, 10, 16),
                List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        view.layout(0, 0, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Only the background drawable is drawn, at 100 by 100, so the pixels come from the shadow
        // and the card alone.
        view.getBackground().setBounds(0, 0, 100, 100);
        view.getBackground().draw(new Canvas(drawn));
        // The centre is the card's white face.
        assertEquals(Color.WHITE, drawn.getPixel(50, 50));
        // the shadow falls below the card more than above it
        assertTrue(Color.alpha(drawn.getPixel(50, 88)) > Color.alpha(drawn.getPixel(50, 1)));
    }

    // ---- 高级菜单

    @Test
    public void menuPopsUpAndReportsTheItemClicked() {
        高级菜单Impl menu = new 高级菜单Impl(form);
        menu.初始化(0, Color.BLACK, false);
        menu.添加菜单项("open", "");
        menu.添加菜单项("save", "");
        menu.添加菜单项("quit", "");
        menu.修改菜单项(1, "save as", "");
        // After item 1 is edited and item 2 is deleted, two items remain.
        menu.删除菜单项(2);
        menu.弹出菜单1();
        PopupWindow popup = shadowOf(form.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking position 1 dismisses the popup and reports index 1 as the event's first
        // argument.
        list.performItemClick(list, 1, 0);
        assertFalse(popup.isShowing());
        assertEquals(1, args(0)[0]);

        u5706u5f62u56feu7247u6846Impl anchor = new u5706u5f62u56feu7247u6846Impl(form);
        // The earlier PopupWindow shows again, now anchored to the picture view and 120 wide.
        menu.弹出菜单2(anchor, 120);
        assertTrue(popup.isShowing());
        assertEquals(120, popup.getWidth());
    }
}

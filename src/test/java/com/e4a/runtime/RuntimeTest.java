/*
 * Checks the runtime core and its static helper classes as an app's code would call them. Events
 * from a component reach the form's onEvent, listeners that components add fire on the form's
 * lifecycle calls, view components attach to the form's layout, and the helpers for conversion,
 * text, math, regular expressions, encodings, settings, system, memory and the round picture box
 * give the values shown. TestForm is shared with the other test classes and records each event it
 * gets. Each test builds a resumed TestForm, which the static helpers find on their own;
 * mainActivity.getContext() returns it. Native graphics mode lets the drawing tests read real
 * pixels.
 */
package com.e4a.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.components.impl.android.u5185u5b58u64cdu4f5cu7c7bu5e93.u5185u5b58u64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93.u5706u5f62u56feu7247u6846Impl;
import com.e4a.runtime.variants.IntegerVariant;
import com.e4a.runtime.variants.StringVariant;
import com.e4a.runtime.variants.Variant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The runtime, the static utilities, 内存操作 and 圆形图片框, run as an app runs them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuntimeTest {

    /** A form that keeps the events it gets. */
    public static class TestForm extends mainActivity {
        /**
         * Each entry is {component, event name, argument array}, in the order onEvent was called.
         */
        final List<Object[]> events = new ArrayList<Object[]>();

        @Override
        public void onEvent(Component component, String eventName, Object... args) {
            // Only recorded, never passed on, so tests can count and inspect events without the
            // app handling them.
            events.add(new Object[] {component, eventName, args});
        }
    }

    /**
     * The folder and the files made in it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<TestForm> controller;
    private TestForm form;

    @Before
    public void setUp() {
        // setup() leaves the form resumed, which is the state the static helpers and components
        // expect.
        controller = Robolectric.buildActivity(TestForm.class).setup();
        form = controller.get();
    }

    // ---- the runtime's rules

    @Test
    public void eventsReachTheRunningForm() {
        u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(form);
        // 被单击(3) reaches the form as one event named 被单击 with the single argument 3.
        listener.被单击(3);
        assertEquals(1, form.events.size());
        assertSame(listener, form.events.get(0)[0]);
        assertEquals("被单击", form.events.get(0)[1]);
        assertArrayEquals(new Object[] {3}, (Object[]) form.events.get(0)[2]);
    }

    @Test
    public void formCallsTheListenersThatComponentsAdd() {
        List<String> calls = new ArrayList<String>();
        form.addOnResumeListener(() -> calls.add("resume"));
        form.addOnPauseListener(() -> calls.add("pause"));
        form.addOnDestroyListener(() -> calls.add("destroy"));
        form.addOnActivityResultListener((request, result, data) -> calls.add("result " + request + " " + result));

        // The listeners are added after setup's own resume, so the first call recorded is the
        // pause. RESULT_OK is -1, which gives "result 7 -1", and stop has no listener, so destroy
        // follows the last pause directly.
        controller.pause().resume();
        Intent request = new Intent("pick");
        form.startActivityForResult(request, 7);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();

        assertEquals(List.of("pause", "resume", "result 7 -1", "pause", "destroy"), calls);
    }

    @Test
    public void viewComponentPutsItsViewOnTheFormAndCanGiveItUp() {
        // Building the component is enough to put its view in the AbsoluteLayout that is the
        // content frame's first child.
        u5706u5f62u56feu7247u6846Impl box = new u5706u5f62u56feu7247u6846Impl(form);
        ViewGroup content = form.findViewById(android.R.id.content);
        View layout = content.getChildAt(0);
        assertTrue(layout instanceof AbsoluteLayout);
        assertSame(layout, box.getView().getParent());
        assertSame(form, mainActivity.getContext());

        // Binding the pop-up menu turns on long-clicks for the view.
        box.绑定弹出菜单();
        assertTrue(box.getView().isLongClickable());

        // 销毁 takes the view back off the layout.
        box.销毁();
        assertNull(box.getView().getParent());
    }

    @Test
    public void collectionsAndVariantsAsTheirCallersUseThem() {
        // integers stay integers, text is read as a number
        Variant minusFive = MathOps.取绝对值(IntegerVariant.getIntegerVariant(-5));
        assertTrue(minusFive instanceof IntegerVariant);
        assertEquals(5, minusFive.getLong());
        assertEquals(2.5, MathOps.取绝对值(StringVariant.getStringVariant("-2.5")).getDouble(), 0);
        assertEquals(3, MathOps.取整(StringVariant.getStringVariant("3.7")));
        // The smaller of "10" and 9 is 9. The larger comes back as the text variant itself, so
        // getString gives "10".
        assertEquals(9, MathOps.取最小值(StringVariant.getStringVariant("10"), IntegerVariant.getIntegerVariant(9)).getLong());
        assertEquals("10", MathOps.取最大值(StringVariant.getStringVariant("10"), IntegerVariant.getIntegerVariant(9)).getString());
        try {
            // Text that is not a number lets NumberFormatException through to the caller.
            MathOps.取最大值(StringVariant.getStringVariant("ten"), IntegerVariant.getIntegerVariant(9));
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    // ---- the static utilities

    @Test
    public void conversions() {
        assertEquals("中文", 转换操作.字节到文本(转换操作.文本到字节("中文", "UTF-8"), "UTF-8"));
        // An unknown charset gives "" instead of throwing.
        assertEquals("", 转换操作.字节到文本(new byte[] {65}, "no-such-charset"));
        // Hex in either case: "0a" is 10 and "FF" is 255, stored as the signed byte -1; null gives
        // an empty array.
        assertArrayEquals(new byte[] {10, -1}, 转换操作.十六进制到字节集("0aFF"));
        assertEquals(0, 转换操作.十六进制到字节集(null).length);
        assertEquals("ff", 转换操作.到十六进制(255));
        assertEquals(255, 转换操作.到十进制("ff"));
        // Text that does not parse gives 0 from 到十进制 and 到整数 alike.
        assertEquals(0, 转换操作.到十进制("zz"));
        assertEquals(12, 转换操作.到整数("12"));
        assertEquals(0, 转换操作.到整数("x"));
        assertEquals(1.5, 转换操作.到数值("1.5"), 0);
        assertEquals("101", 转换操作.到二进制(5));
        assertEquals("A", 转换操作.代码转字符(65));
        assertEquals(65, 转换操作.字符转代码("A"));
        // Empty text has no character to code and gives -1.
        assertEquals(-1, 转换操作.字符转代码(""));
        // the integer, long and double bytes are all read and written highest byte first
        assertEquals(-123456789, 转换操作.字节到整数(转换操作.整数到字节(-123456789)));
        // A single byte is too short to make an integer, so the result is 0.
        assertEquals(0, 转换操作.字节到整数(new byte[] {1}));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, 转换操作.整数到字节(0x01020304));
        assertEquals(-1234567890123L, 转换操作.字节到长整数(转换操作.长整数到字节(-1234567890123L)));
        assertEquals(-2.75, 转换操作.字节到小数(转换操作.小数到字节(-2.75)), 0);
        // 255 does not survive this round trip: it comes back as -1.
        assertEquals(-1, 转换操作.字节到整数2(转换操作.整数到字节2(255)));
    }

    @Test
    public void textFunctions() {
        assertEquals("cba", u6587u672cu64cdu4f5c.翻转文本("abc"));
        assertEquals("ab", u6587u672cu64cdu4f5c.取文本左边("abc", 2));
        // A count past the end is cut to the text length, and a count of 0 gives "".
        assertEquals("abc", u6587u672cu64cdu4f5c.取文本左边("abc", 9));
        assertEquals("", u6587u672cu64cdu4f5c.取文本左边("abc", 0));
        assertEquals("bc", u6587u672cu64cdu4f5c.取文本右边("abc", 2));
        assertEquals("bc", u6587u672cu64cdu4f5c.取文本中间("abcd", 1, 2));
        // Start 3 with length 5 is cut to the one character left, "d"; a start past the end gives
        // "".
        assertEquals("d", u6587u672cu64cdu4f5c.取文本中间("abcd", 3, 5));
        assertEquals("", u6587u672cu64cdu4f5c.取文本中间("abcd", 5, 1));
        // Positions are zero-based: searching "abcabc" for "a" from 1 finds the second "a" at 3,
        // and a start past the end gives -1.
        assertEquals(3, u6587u672cu64cdu4f5c.寻找文本("abcabc", "a", 1));
        assertEquals(-1, u6587u672cu64cdu4f5c.寻找文本("abc", "a", 4));
        // Searching backwards from 5 finds the "a" at 3.
        assertEquals(3, u6587u672cu64cdu4f5c.倒找文本("abcabc", "a", 5));
        // Two characters give 6, so this length is not a count of chars.
        assertEquals(6, u6587u672cu64cdu4f5c.取文本长度2("中文"));
        // 删首空 removes only leading spaces and 删尾空 only trailing ones; text of spaces alone becomes
        // "".
        assertEquals("a  ", u6587u672cu64cdu4f5c.删首空("  a  "));
        assertEquals("  a", u6587u672cu64cdu4f5c.删尾空("  a  "));
        assertEquals("", u6587u672cu64cdu4f5c.删尾空("   "));
        assertEquals("ABC", u6587u672cu64cdu4f5c.到大写("abC"));
        // The range is inclusive: positions 1 to 2 of "abcd" are "bc", so "X" replacing them gives
        // "aXd". An end past the last index, or before the start, gives "".
        assertEquals("aXd", u6587u672cu64cdu4f5c.子文本替换2("abcd", 1, 2, "X"));
        assertEquals("", u6587u672cu64cdu4f5c.子文本替换2("abcd", 2, 4, "X"));
        assertEquals("", u6587u672cu64cdu4f5c.子文本替换2("abcd", 2, 1, "X"));
    }

    @Test
    public void mathFunctions() {
        assertEquals(-1, MathOps.取符号(-3.5));
        // 2.345 rounded to two places gives 2.35, the half going up.
        assertEquals(2.35, MathOps.四舍五入(2.345, 2), 0);
        assertEquals(1, MathOps.求余数(7, 3), 0);
        // A lower bound above the upper gives -1; otherwise both bounds can come out.
        assertEquals(-1, MathOps.取随机数(5, 1));
        int n = MathOps.取随机数(3, 5);
        assertTrue(n >= 3 && n <= 5);
        // π radians is 180 degrees.
        assertEquals(180, MathOps.弧度转角度(Math.PI), 1e-9);
        // a space is skipped, and an expression may hold more than 30 numbers and operators
        assertEquals(5, MathOps.表达式计算(" 5"), 0);
        assertEquals(5, MathOps.表达式计算("1*1*1*1*1*1*1*1*1*1*1*1*1*1*1*1*5"), 0);
    }

    @Test
    public void regularExpressions() {
        // Every match in the text, in order, returned as an array.
        assertArrayEquals(new String[] {"a1", "b22"}, RegexOps.正则匹配("a1 b22 c", "[a-z]\\d+"));

        // The compiled expression and the matching position are held statically between calls:
        // 开始匹配 sets the text and each 匹配下一个 moves to the next match.
        RegexOps.创建表达式("(x)(\\d)", true, false);
        RegexOps.开始匹配("X1 x2");
        assertTrue(RegexOps.匹配下一个());
        assertEquals("X1", RegexOps.取匹配文本());
        assertEquals(0, RegexOps.取匹配开始位置());
        assertEquals(2, RegexOps.取子匹配数量());
        // Group 0 is the whole match, so 取子匹配文本(2) is the digit "1", and the group count of 2
        // leaves group 0 out.
        assertEquals("1", RegexOps.取子匹配文本(2));
        assertTrue(RegexOps.匹配下一个());
        assertEquals(3, RegexOps.取匹配开始位置());
        assertFalse(RegexOps.匹配下一个());
        // Replacing every match of "X1 x2" with "-" gives "- -". The split then runs the same
        // expression over new text, so "ax1b" splits into "a" and "b".
        assertEquals("- -", RegexOps.全部替换("-"));
        assertArrayEquals(new String[] {"a", "b"}, RegexOps.全部分割("ax1b"));

        // without 不区分大小写 the pattern keeps its case
        RegexOps.创建表达式("x", false, false);
        RegexOps.开始匹配("X");
        assertFalse(RegexOps.匹配下一个());
    }

    @Test
    public void encodings() {
        assertEquals("中\t文", EncodingConverter.UCS2解码("\\u4e2d\\t\\u6587"));
        // a code of one hex digit is padded, as one of two is
        assertTrue(EncodingConverter.UCS2编码("\t").endsWith("09"));
        // A space becomes "+", and 中 becomes its three UTF-8 bytes in percent form; an unknown
        // charset gives "".
        assertEquals("a+b%E4%B8%AD", EncodingConverter.URL编码("a b中", "UTF-8"));
        assertEquals("中", EncodingConverter.URL解码("%E4%B8%AD", "UTF-8"));
        assertEquals("", EncodingConverter.URL编码("a", "no-such-charset"));
        // Pure ASCII text reads the same in both charsets.
        assertEquals("abc", EncodingConverter.编码转换("abc", "UTF-8", "ISO-8859-1"));
        try {
            EncodingConverter.UCS2解码("\\u00g1");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void settingsInPreferencesAndPropertiesFiles() throws Exception {
        // A value saved under a key reads back as a variant; a key never saved reads as "".
        SettingsStore.保存设置("name", IntegerVariant.getIntegerVariant(42));
        assertEquals(42, SettingsStore.读取设置("name").getLong());
        assertEquals("", SettingsStore.读取设置("missing").getString());

        String path = new File(folder.getRoot(), "app.properties").getPath();
        // the first save finds no file to load and creates it
        assertTrue(SettingsStore.保存设置文件(path, "colour", "red"));
        // Each save loads the existing file and writes it back, so the second key joins the first
        // instead of replacing the file.
        assertTrue(SettingsStore.保存设置文件(path, "size", "9"));
        assertEquals("red", SettingsStore.读取设置文件(path, "colour"));
        assertEquals("9", SettingsStore.读取设置文件(path, "size"));
        // A missing key and a missing file both read as "".
        assertEquals("", SettingsStore.读取设置文件(path, "missing"));
        assertEquals("", SettingsStore.读取设置文件(path + ".none", "colour"));
        Properties written = new Properties();
        try (FileInputStream in = new FileInputStream(path)) {
            written.load(in);
        }
        // Loading the file directly shows exactly the two saved keys.
        assertEquals(2, written.size());
    }

    @Test
    public void systemFunctions() {
        android.util.DisplayMetrics dm = form.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels, 系统相关类.取屏幕宽度());
        assertEquals(dm.heightPixels, 系统相关类.取屏幕高度());
        assertEquals(dm.density, 系统相关类.取屏幕密度(), 0);
        // Density-independent units become pixels rounded to nearest: at density 1.5, 10 becomes
        // (int) 15.5, which is 15.
        assertEquals((int) (10 * dm.density + 0.5f), 系统相关类.取绝对像素(10));
        assertEquals(0, 系统相关类.取资源索引("no_such_picture", "drawable"));
        // A random, version 4 GUID in lowercase hex.
        assertTrue(系统相关类.生成GUID().matches("[0-9a-f]{8}-[0-9a-f]{4}-4[0-9a-f]{3}-[0-9a-f]{4}-[0-9a-f]{12}"));

        // 0 is Android's landscape orientation constant, passed on as is.
        系统相关类.置屏幕方向(0);
        assertEquals(0, form.getRequestedOrientation());

        int flags;
        // Hiding the status bar sets FLAG_FULLSCREEN on the window, and showing it clears that
        // flag again.
        系统相关类.隐藏状态栏();
        flags = form.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        系统相关类.显示状态栏();
        flags = form.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        系统相关类.置状态栏颜色(Color.RED);
        // The colour change is posted to the main looper, so idle() runs it before the decor view
        // is drawn to a bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = form.getWindow().getDecorView();
        Bitmap statusBar = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(statusBar));
        // The pixel at 5,5 lies in the status bar area and shows red, while the navigation bar
        // stays black.
        assertEquals(Color.RED, statusBar.getPixel(5, 5));
        assertEquals(Color.BLACK, form.getWindow().getNavigationBarColor());

        系统相关类.置界面顶部边距(20);
        ViewGroup content = form.findViewById(android.R.id.content);
        // The top margin is applied as top padding on the layout that holds the components.
        assertEquals(20, content.getChildAt(0).getPaddingTop());
    }

    @Test
    public void screenshotIsWrittenToAFile() {
        File file = new File(folder.getRoot(), "shot.png");
        // The screenshot is written as an image file the width of the screen.
        系统相关类.屏幕截图(file.getPath());
        Bitmap shot = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(shot);
        assertEquals(系统相关类.取屏幕宽度(), shot.getWidth());
    }

    // ---- 内存操作

    @Test
    public void memorySizesAndStoragePath() {
        String storage = 内存().取存储卡路径();
        assertEquals(Environment.getExternalStorageDirectory().getPath(), storage);
        // The stats are total, free and available blocks. Remaining space uses the available
        // count, 300, not the free 400, and the phone figures likewise use 2000 and 800 for the
        // data directory.
        ShadowStatFs.registerStats(storage, 1000, 400, 300);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000, 900, 800);
        long block = ShadowStatFs.BLOCK_SIZE;
        u5185u5b58u64cdu4f5cImpl memory = 内存();
        // Every size comes back as Formatter text, so the expected values are formatted the same
        // way from block counts times the block size.
        assertEquals(Formatter.formatFileSize(form, 1000 * block), memory.获取存储卡总量());
        assertEquals(Formatter.formatFileSize(form, 300 * block), memory.取存储卡剩余总量());
        assertEquals(Formatter.formatFileSize(form, 2000 * block), memory.取手机总内存());
        assertEquals(Formatter.formatFileSize(form, 800 * block), memory.取手机剩余内存());
    }

    /**
     * A new instance for each call, bound to this test's form.
     */
    private u5185u5b58u64cdu4f5cImpl 内存() {
        return new u5185u5b58u64cdu4f5cImpl(form);
    }

    // ---- 圆形图片框

    @Test
    public void roundPictureBoxShowsAFileOrBytesAndReportsClicks() throws Exception {
        u5706u5f62u56feu7247u6846Impl box = new u5706u5f62u56feu7247u6846Impl(form);
        ImageView view = (ImageView) box.getView();
        // A 20×20 solid blue PNG written to a real file, for loading by path.
        File file = folder.newFile("blue.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        box.图像(file.getPath());
        // The getter returns the path that was set, not the picture.
        assertEquals(file.getPath(), box.图像());
        assertEquals(Color.BLUE, pictureOf(view).getPixel(5, 5));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        square(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        box.载入字节图片(bytes.toByteArray());
        assertEquals(Color.GREEN, pictureOf(view).getPixel(5, 5));

        // An empty path removes the picture, leaving the view with no drawable.
        box.图像("");
        assertNull(view.getDrawable());

        // A click on the view reaches the form as one event from the box.
        view.performClick();
        assertEquals(1, form.events.size());
        assertSame(box, form.events.get(0)[0]);
    }

    @Test
    public void roundPictureBoxDrawsItsPictureRoundWithTheBorder() {
        u5706u5f62u56feu7247u6846Impl box = new u5706u5f62u56feu7247u6846Impl(form);
        ImageView view = (ImageView) box.getView();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        square(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        box.载入字节图片(bytes.toByteArray());
        // After these two style settings, the drawing shows a red ring around the picture.
        box.置边框样式(0, 6);
        box.置边框样式(1, Color.RED);

        // The view is drawn at 100×100 pixels, well above the 20×20 source, so the picture is
        // scaled.
        Bitmap drawn = draw(view, 100);
        // The corner lies outside the circle and stays transparent.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(2, 2));   // outside the circle
        assertEquals(Color.BLUE, drawn.getPixel(50, 50));        // the picture
        assertEquals(Color.RED, drawn.getPixel(50, 2));          // the border at the top
        assertEquals(Color.RED, drawn.getPixel(1, 50));

        box.置边框样式(2, 1);   // rounded rectangle
        box.置边框样式(3, 4);
        drawn = draw(view, 100);
        assertEquals(Color.RED, drawn.getPixel(50, 1));
        // The point at 10,10 is blue inside the rounded rectangle, though it would lie outside a
        // circle.
        assertEquals(Color.BLUE, drawn.getPixel(10, 10));        // inside the rectangle, outside a circle
    }

    /**
     * A 20×20 bitmap filled with one colour, so any pixel of it shows that colour.
     */
    private static Bitmap square(int color) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap pictureOf(ImageView view) {
        return ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Measures exactly size by size, lays the view out at the origin and draws it into a new
     * bitmap, so its drawing can be checked apart from the form's layout.
     */
    private static Bitmap draw(View view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

/*
 * Drives the Lua-script, face-recognition, feedback and update, Baidu player and floating player
 * components under Robolectric with native graphics, so decoded and drawn bitmaps hold real
 * pixels. A JDK HttpServer on a free loopback port records each request's path and body and
 * answers every request with the current reply text, which a test sets before triggering a call.
 * The face and update components are pointed at that server through system properties, and
 * tearDown clears both properties so they cannot carry over into later tests. The player tests
 * build the activity a component started from the captured intent, then inspect its views and
 * video state through Robolectric shadows. Each test also counts the events the components post to
 * the form.
 */
package com.e4a.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.RuntimeTest.TestForm;
import com.e4a.runtime.components.impl.android.baiduplayer.BaiduPlayerImpl;
import com.e4a.runtime.components.impl.android.baiduplayer.VideoViewPlayingActivity;
import com.e4a.runtime.components.impl.android.feedbackupdate.FeedbackUpdateImpl;
import com.e4a.runtime.components.impl.android.floatplayer.FloatPlayerImpl;
import com.e4a.runtime.components.impl.android.lua.luau811au672cImpl;
import com.e4a.runtime.components.impl.android.n70.FaceRecognizerImpl;
import com.pgyersdk.activity.FeedbackActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.luaj.vm2.LuaError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * lua脚本, FaceRecognizer, FeedbackUpdate, BaiduPlayer and FloatPlayer over their stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutsideSdkTest {

    /**
     * Kept so tests can drive the form's lifecycle, as the shake test does with pause and resume.
     */
    private ActivityController<TestForm> controller;
    private TestForm form;
    private HttpServer server;
    /**
     * Each entry is the path, a space, then the body. The body is read as ISO-8859-1, so every
     * byte becomes one char and binary multipart parts stay searchable.
     */
    private final List<String> requests = new ArrayList<String>();
    /**
     * Written by the test thread and read by the handler on a server thread, hence volatile; it
     * defaults to an empty JSON object.
     */
    private volatile String reply = "{}";

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(TestForm.class).setup();
        form = controller.get();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // readAllBytes drains the body before the response is sent, so the client's upload
            // completes first.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getPath() + " " + body);
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Both properties are set only by single tests; clearing them puts the next test back on
        // the components' default endpoints.
        System.clearProperty("facepp.server");
        System.clearProperty("pgyer.update.url");
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The argument array of event number event; TestForm stores it as the third element of each
     * entry.
     */
    private Object[] args(int event) {
        return (Object[]) form.events.get(event)[2];
    }

    /**
     * A fully transparent ARGB bitmap of the given size, encoded to PNG bytes; PNG is lossless, so
     * the quality of 100 has no effect.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // ---- lua脚本

    @Test
    public void luaCallsAFunctionWithEachKindOfArgument() {
        luau811au672cImpl lua = new luau811au672cImpl(form);
        // 初始化 comes before any load or call, so the script state exists.
        lua.初始化();
        // The function maps each argument to one result: "hi" to "hi!", 7 to 8, 1.5 to 3.0, false
        // to true, three bytes to 3, and a four-element list to 4. The last shows a Java object
        // can be called from Lua through obj:size().
        assertTrue(lua.加载代码("function f(s, i, d, b, bytes, obj)\n"
                + "  return s .. '!', i + 1, d * 2, not b, #bytes, obj:size()\nend"));
        lua.置当前函数("f");
        lua.压入文本参数("hi");
        lua.压入整数参数(7);
        lua.压入小数参数(1.5);
        lua.压入逻辑参数(false);
        lua.压入字节参数(new byte[] {1, 2, 3});
        lua.压入对象参数(new ArrayList<Object>(List.of(1, 2, 3, 4)));
        // Six arguments pushed, six results expected back.
        lua.调用当前函数(6, 6);
        // the results lie on the stack in order: the last one on top
        for (int i = 6; i >= 1; i--) {
            lua.保存返回值("r" + i);
        }
        assertEquals("hi!", lua.读文本变量("r1"));
        assertEquals(8, lua.读整数变量("r2"));
        assertEquals(3.0, lua.读小数变量("r3"), 0);
        assertTrue(lua.读逻辑变量("r4"));
        assertEquals(3, lua.读整数变量("r5"));
        assertEquals(4, lua.读整数变量("r6"));
        // A variable holding the integer 8 also reads as the text "8".
        assertEquals("8", lua.读文本变量("r2"));
        assertNull(lua.读文本变量("nothing"));
        // a chunk's results stay on the stack, as luaL_dostring leaves them
        assertTrue(lua.加载代码("return 6*7, 'x'"));
        // Only the top result, 'x', goes to r; 42 stays below it, as the next block relies on.
        lua.保存返回值("r");
        assertEquals("x", lua.读文本变量("r"));
        // reading a variable leaves the stack as it was: 42 is still on top
        lua.读小数变量("r3");
        lua.读整数变量("r2");
        lua.读逻辑变量("r4");
        lua.保存返回值("n");
        // After the three reads, the next save still finds 42, proving that reads push nothing and
        // pop nothing.
        assertEquals(42, lua.读整数变量("n"));
        // 销毁 ends the script state; nothing is read from it afterwards.
        lua.销毁();
    }

    @Test
    public void luaErrorsGiveFalseOrAnExceptionTheCallerSees() {
        luau811au672cImpl lua = new luau811au672cImpl(form);
        lua.初始化();
        // A syntax error makes loading return false instead of throwing.
        assertFalse(lua.加载代码("function broken("));
        // The chunk runs while loading, so it defines bad and sets x to 5.
        assertTrue(lua.加载代码("function bad() error('boom') end\nx = 5"));
        lua.置当前函数("bad");
        try {
            lua.调用当前函数(0, 0);
            fail();
        } catch (LuaError e) {
            // An error raised inside the called function reaches Java as a LuaError that carries
            // the script's message.
            assertTrue(e.getMessage().contains("boom"));
        }
        // The state stays usable after the failed call: x still reads 5.
        assertEquals(5, lua.读整数变量("x"));
    }

    // ---- FaceRecognizer

    @Test
    public void faceRecognizerPostsThePictureAndKeepsTheReply() {
        // The component takes its API base address from this property, so its requests reach the
        // local server.
        System.setProperty("facepp.server", base());
        reply = "{\"face\":[{\"face_id\":\"f1\"}]}";
        FaceRecognizerImpl faces = new FaceRecognizerImpl(form);
        faces.初始化("key", "secret");
        faces.识别人脸(png(4, 4));
        // The reply body comes back unchanged as text from 取人脸信息.
        assertEquals(reply, faces.取人脸信息());
        String request = requests.get(0);
        // The picture goes to /detection/detect as a multipart form, with api_key as a plain part
        // and img as a file part; the CRLF pairs match multipart part layout.
        assertTrue(request.startsWith("/detection/detect "));
        assertTrue(request.contains("name=\"api_key\"\r\n\r\nkey\r\n"));
        assertTrue(request.contains("name=\"img\"; filename="));
        faces.对比人脸(png(4, 4), png(4, 4));
        assertEquals(3, requests.size());   // a detection for each compared picture; the face ids are read under hidden keys, so no comparison is sent

        byte[] boxed = faces.捕捉人脸(png(40, 30), 0xffff0000);
        // 捕捉人脸 is given an opaque red ARGB colour and returns encoded image bytes. The decoded
        // result keeps the 40×30 size of the picture it was given.
        Bitmap drawn = BitmapFactory.decodeByteArray(boxed, 0, boxed.length);
        assertEquals(40, drawn.getWidth());
        assertEquals(30, drawn.getHeight());
    }

    // ---- FeedbackUpdate

    @Test
    public void feedbackOpensAsDialogActivityOrOnShake() {
        // 初始化 installs a new process-wide uncaught-exception handler. The old one is saved and
        // restored in finally so later tests run with the usual handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        FeedbackUpdateImpl feedback = new FeedbackUpdateImpl(form);
        try {
            feedback.初始化();
            assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        feedback.设置反馈对话框样式("#ff0000", "#00ff00");
        // Mode 1 with false shows the feedback as an AlertDialog on the form.
        feedback.打开反馈(1, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        feedback.设置反馈窗口样式("#0000ff", "#000088", "#ffffff");
        // Mode 2 with true starts FeedbackActivity instead; the page is then built from that
        // intent to check the styles reached it.
        feedback.打开反馈(2, true);
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FeedbackActivity.class, opened).setup().get();
        // The content frame's first child is the page's root, and that root's first child is the
        // bar that takes the first colour given, here opaque blue.
        View bar = ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(0xff0000ff, ((ColorDrawable) bar.getBackground()).getColor());

        SensorManager sensors = (SensorManager) form.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added so the shake mode has a sensor to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        feedback.摇一摇方式打开反馈(true, 950, 1, false);
        // No listener is registered when shake mode is switched on; it is registered when the form
        // resumes, hence the pause and resume before the count reaches 1.
        assertEquals(0, shadowOf(sensors).getListeners().size());
        controller.pause().resume();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void updateCheckTellsWhetherANewerVersionIsOut() throws Exception {
        // The update check reads its endpoint from this property, so it fetches the reply set
        // below.
        System.setProperty("pgyer.update.url", base() + "/update");
        reply = "{\"versionCode\":\"99\",\"versionName\":\"2.0\",\"downloadURL\":\"http://127.0.0.1/app.apk\",\"releaseNote\":\"new\"}";
        new FeedbackUpdateImpl(form).检查更新2();
        DevicesTest.await(() -> form.events.size() == 1);
        // With versionCode "99" the event reports an update, followed by download URL, version
        // code, version name and release note.
        assertArrayEquals(new Object[] {true, "http://127.0.0.1/app.apk", "99", "2.0", "new"}, args(0));

        reply = "{\"versionCode\":\"0\"}";
        new FeedbackUpdateImpl(form).检查更新2();
        DevicesTest.await(() -> form.events.size() == 2);
        // With versionCode "0" the event's first argument is false.
        assertEquals(false, args(1)[0]);
    }

    // ---- BaiduPlayer

    @Test
    public void baiduPlayerStartsThePlayerAndHearsItsReports() {
        BaiduPlayerImpl player = new BaiduPlayerImpl(form);
        // 播放视频 starts VideoViewPlayingActivity with the URL as intent data; the screen is then
        // built from that same intent.
        player.初始化("ak", "sk");
        player.播放视频("http://127.0.0.1/a.mp4", "first");
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals("http://127.0.0.1/a.mp4", started.getDataString());
        ActivityController<VideoViewPlayingActivity> screen = Robolectric.buildActivity(VideoViewPlayingActivity.class, started).setup();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        // The layout's first child is the player's video view, a BVideoView, which is a VideoView
        // so the VideoView shadow can read it.
        VideoView video = (VideoView) layout.getChildAt(0);
        assertTrue(video instanceof BVideoView);
        assertEquals("http://127.0.0.1/a.mp4", shadowOf(video).getVideoPath());

        player.切换播放("http://127.0.0.1/b.mp4", "second");
        // Both calls are posted to the main looper, so idle() runs them before the checks; 12.5
        // seconds becomes a position of 12500 ms.
        player.置播放位置(12.5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/b.mp4", shadowOf(video).getVideoPath());
        assertEquals(12500, video.getCurrentPosition());

        // The prepared and completion callbacks are fired by hand. The click is on the second
        // child of the layout's second child, and together they give the three events.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        ((ViewGroup) layout.getChildAt(1)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, form.events.size());   // 准备就绪, 播放完毕, 下一个被点击

        // headers go with the url once set
        player.置HttpHeader("Referer: http://127.0.0.1/");
        player.置UserAgent("e4a-test");
        player.切换播放("http://127.0.0.1/c.mp4", "third");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("http://127.0.0.1/c.mp4"), ReflectionHelpers.getField(video, "mUri"));
        assertEquals(Map.of("Referer", "http://127.0.0.1/", "User-Agent", "e4a-test"), ReflectionHelpers.getField(video, "mHeaders"));

        // the screen is one instance: starting it again brings back the open one
        assertEquals("singleInstance", new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null)
                .getActivityData(VideoViewPlayingActivity.class.getName()).getLaunchMode());
        // Returning to the screen starts the activity again; newIntent hands that intent to the
        // screen already open, as a singleInstance activity gets it.
        player.返回播放界面();
        screen.newIntent(shadowOf(form).getNextStartedActivity());
        // The open screen's video takes the new position, 20 seconds becoming 20000 ms, which
        // proves no second screen was made.
        player.置播放位置(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20000, video.getCurrentPosition());

        // Leaving the screen is also posted to the main looper and ends with the activity
        // finishing.
        player.退出播放界面();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
    }

    // ---- FloatPlayer

    @Test
    public void floatPlayerShowsAWindowThatPlaysAndReportsTheEnd() {
        FloatPlayerImpl player = new FloatPlayerImpl(form);
        // Position 10, 20 and size 200×100 become the x, y, width and height of the window layout
        // params.
        player.创建悬浮播放器("ak", 10, 20, 200, 100);
        WindowManager windows = (WindowManager) form.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        // The player's window is the view most recently added to the window manager.
        VideoView video = (VideoView) views.get(views.size() - 1);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) video.getLayoutParams();
        assertEquals(List.of(10, 20, 200, 100), List.of(params.x, params.y, params.width, params.height));

        player.播放普通视频("/sdcard/a.mp4");
        assertEquals("/sdcard/a.mp4", shadowOf(video).getVideoPath());
        player.播放解析视频("http://127.0.0.1/b.m3u8");
        assertEquals("http://127.0.0.1/b.m3u8", shadowOf(video).getVideoPath());
        // Hiding and showing only change the view's visibility between GONE and VISIBLE.
        player.隐藏悬浮播放();
        assertEquals(View.GONE, video.getVisibility());
        player.显示悬浮播放();
        assertEquals(View.VISIBLE, video.getVisibility());
        // Completion of playback posts one event to the form.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(1, form.events.size());
    }
}

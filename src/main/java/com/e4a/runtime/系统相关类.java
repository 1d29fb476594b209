/*
 * Static device and UI helpers for the main activity: screen capture to PNG, clipboard text,
 * screen metrics and dp conversion, status and navigation bar appearance, orientation, home-screen
 * shortcuts, broadcasts, and starting or stopping a service. Most calls go through
 * mainActivity.getContext() or 上下文操作.取全局上下文(), so they need a live activity or application
 * context. The private capture helpers feed the two 屏幕截图 methods. 取自身包名 supplies the prefix of the
 * intent action used by 启动服务, 启动服务2 and 停止服务.
 */
package com.e4a.runtime;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;

import obfuse.NPStringFog;

// 本类用于系统相关操作

@SimpleObject
public final class 系统相关类 {

    private 系统相关类() {
    }

    //************ 私有函数 ************

    // 保存截图
    private static void savePic(Bitmap b, String strFileName) {
        // PNG is lossless, so compress ignores the quality value of 90.
        try {
            FileOutputStream fos = new FileOutputStream(strFileName);
            if (null != fos) {
                b.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            // File and I/O errors are printed and swallowed, so callers get no signal when the
            // file was not written.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 截取整个屏幕(可见区域)
    private static Bitmap takeScreenShot(Activity activity) {
        // Renders the decor view through its drawing cache. The cache must be built before
        // getDrawingCache returns a bitmap, and is destroyed afterwards to free it.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is taken as the status bar height, and the crop starts below it.
        // A 1080x1920 display with a 72-pixel bar gives a 1080x1848 bitmap taken from y=72.
        int statusBarHeight = frame.top;
        // createBitmap throws IllegalArgumentException if the requested rectangle extends past the
        // cached bitmap.
        Bitmap bp = Bitmap.createBitmap(bmp, 0, statusBarHeight,
                activity.getWindowManager().getDefaultDisplay().getWidth(),
                activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        view.destroyDrawingCache();
        return bp;
    }

    // 截取屏幕部分区域(可见区域)
    private static Bitmap takeScreenShot2(Activity activity, int X, int Y, int Width, int height) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        // X and Y are cache pixels measured from the window's top-left, with the status bar area
        // included, unlike takeScreenShot. X+Width and Y+height must stay inside the cache, or
        // createBitmap throws IllegalArgumentException.
        Bitmap bp = Bitmap.createBitmap(bmp, X, Y, Width, height);
        view.destroyDrawingCache();
        return bp;
    }

    //************ 公开函数 ************

    // 请求垃圾回收
    @SimpleFunction
    public static void 优化内存() {
        // Only a hint, which the runtime may ignore.
        System.gc();
    }

    // 停止启动服务所启动的服务
    @SimpleFunction
    public static void 停止服务() {
        // The action is built from the same expression as in 启动服务 and 启动服务2: the package name plus
        // a fixed suffix.
        Intent intent = new Intent(
                取自身包名() + NPStringFog.decode(""));
        上下文操作.取全局上下文().stopService(intent);
    }

    // 创建桌面快捷方式
    @SimpleFunction
    public static void 创建快捷方式(String 名称, int 图标资源索引) {
        // Broadcasts the shortcut name, a false flag, a launch intent and an icon resource under
        // fixed keys. The receiver decides whether a shortcut appears.
        Intent intent = new Intent(
                NPStringFog.decode(""));

        intent.putExtra(NPStringFog.decode(""), 名称);
        intent.putExtra(NPStringFog.decode(""), false);

        // 获取当前Activity的Intent
        Intent target = new Intent(NPStringFog.decode(""));
        // The target names the running activity's own class, so the launch intent opens that
        // activity.
        target.setClassName(mainActivity.getContext(), mainActivity
                .getContext().getClass().getName());
        intent.putExtra(NPStringFog.decode(""), target);
        // 快捷方式的图标
        Intent.ShortcutIconResource icon;
        // 图标资源索引 must be a resource id in this app's package, such as one returned by 取资源索引.
        icon = Intent.ShortcutIconResource.fromContext(
                mainActivity.getContext(), 图标资源索引);
        intent.putExtra(
                NPStringFog.decode(""), icon);
        mainActivity.getContext().sendBroadcast(intent);
    }

    // 创建桌面快捷方式2
    @SimpleFunction
    public static void 创建快捷方式2(String 名称, int 图标资源索引, String 网址) {
        Intent intent = new Intent(
                NPStringFog.decode(""));
        intent.putExtra(NPStringFog.decode(""), 名称);
        Intent.ShortcutIconResource icon;
        icon = Intent.ShortcutIconResource.fromContext(
                mainActivity.getContext(), 图标资源索引);
        intent.putExtra(
                NPStringFog.decode(""), icon);
        // The target carries only a data URI parsed from 网址, so the system picks the handler for
        // that URI when the shortcut is used.
        Intent target = new Intent();
        target.setData(Uri.parse(网址));
        intent.putExtra(NPStringFog.decode(""), target);
        mainActivity.getContext().sendBroadcast(intent);
    }

    /**
     * Broadcasts Action with one int extra and one string extra under fixed keys, which receivers
     * must read by the same keys.
     */
    @SimpleFunction
    public static void 发送广播(String Action, int 整数, String 字符串) {
        Intent intent = new Intent();
        intent.setAction(Action);
        intent.putExtra(NPStringFog.decode(""), 整数);
        intent.putExtra(NPStringFog.decode(""), 字符串);
        上下文操作.取全局上下文().sendBroadcast(intent);
    }

    /**
     * Same as 发送广播, except that the second extra is the byte array.
     */
    @SimpleFunction
    public static void 发送广播2(String Action, int 整数, byte[] 字节数组) {
        Intent intent = new Intent();
        intent.setAction(Action);
        intent.putExtra(NPStringFog.decode(""), 整数);
        intent.putExtra(NPStringFog.decode(""), 字节数组);
        上下文操作.取全局上下文().sendBroadcast(intent);
    }

    // 取剪贴板文本
    @SuppressWarnings({"deprecation", "static-access"})
    @SimpleFunction
    public static String 取剪贴板文本() {
        // Uses the older text-only ClipboardManager. A clip without text makes hasText false and
        // yields the fallback value.
        ClipboardManager cmb = (ClipboardManager) 上下文操作.取全局上下文()
                .getSystemService(NPStringFog.decode(""));
        if (cmb.hasText()) return cmb.getText().toString();
        else return NPStringFog.decode("");
    }

    /**
     * Cached width read by 取屏幕宽度. While it stays 0, each call measures the display again.
     */
    private static int 屏幕宽度 = 0;

    // 获取屏幕宽度
    @SimpleFunction
    public static int 取屏幕宽度() {
        if (屏幕宽度 != 0) return 屏幕宽度;
        else {
            DisplayMetrics dm = new DisplayMetrics();
            mainActivity.getContext().getWindowManager()
                    .getDefaultDisplay().getMetrics(dm);
            // widthPixels follows the current orientation, so it changes after a rotation.
            return dm.widthPixels; // 宽度
        }
    }

    private static int 屏幕密度 = 0;

    // 获取屏幕密度
    @SimpleFunction
    public static double 取屏幕密度() {
        if (屏幕密度 != 0) return 屏幕密度;
        else {
            DisplayMetrics dm = new DisplayMetrics();
            mainActivity.getContext().getWindowManager()
                    .getDefaultDisplay().getMetrics(dm);
            // density is the dp-to-pixel scale, for example 1.0 at 160 dpi and 3.0 at 480 dpi.
            return dm.density; // 像素密度比
        }
    }

    private static int 屏幕高度 = 0;

    // 获取屏幕高度
    @SimpleFunction
    public static int 取屏幕高度() {
        if (屏幕高度 != 0) return 屏幕高度;
        else {
            DisplayMetrics dm = new DisplayMetrics();
            mainActivity.getContext().getWindowManager()
                    .getDefaultDisplay().getMetrics(dm);
            // heightPixels comes from the same metrics and may leave out areas reserved by system
            // decorations.
            return dm.heightPixels;  // 高度
        }
    }

    private static int 状态栏高度 = 0;

    // 获取系统状态栏高度
    @SuppressWarnings({"rawtypes", "unchecked"})
    @SimpleFunction
    public static int 取状态栏高度() {
        if (状态栏高度 != 0) return 状态栏高度;
        else {
            Class c = null;
            Object obj = null;
            Field field = null;
            int x = 0;
            int sbar = 0;

            try {
                // Loads a class by name, instantiates it, and reads the int value of one of its
                // public fields as a dimension resource id. Any failure is printed, and 0 is
                // returned.
                c = Class.forName(NPStringFog.decode(""));
                obj = c.newInstance();
                field = c.getField(NPStringFog.decode(""));
                x = Integer.parseInt(field.get(obj).toString());
                // getDimensionPixelSize converts that dimension to whole pixels for the current
                // density.
                sbar = 上下文操作.取全局上下文().getResources()
                        .getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return sbar;
        }
    }

    // 获取操作系统版本
    @SimpleFunction
    public static int 取系统版本号() {
        return Build.VERSION.SDK_INT;
    }

    // 取绝度像素(转像素)
    @SimpleFunction
    public static int 取绝度像素(int 绝对像素) {
        // Converts dp to pixels, rounding to nearest. 10 dp at density 2.75 gives 27.5 + 0.5 = 28,
        // and -10 gives -27.
        return (int) (绝对像素 * mainActivity.getContext().getResources()
                .getDisplayMetrics().density + 0.5f);
    }

    // 取绝对像素(转像素)
    @SimpleFunction
    public static int 取绝对像素(int 绝对像素) {
        // Same computation as 取绝度像素.
        return (int) (绝对像素 * mainActivity.getContext().getResources()
                .getDisplayMetrics().density + 0.5f);
    }

    private static String 取自身包名() {
        return 上下文操作.取全局上下文().getPackageName();
    }

    // 获取指定名称的资源索引
    @SimpleFunction
    public static int 取资源索引(String 名称, String 类型) {
        // Looks up a resource id by name and type, such as "icon" and "drawable", in the app's
        // package. Returns 0 when no such resource exists.
        return 上下文操作
                .取全局上下文()
                .getResources()
                .getIdentifier(
                        名称,
                        类型,
                        上下文操作.取全局上下文().getPackageName());
    }

    // 获取正在运行的服务列表
    @SimpleFunction
    public static String 取进程列表() {
        ActivityManager manager = (ActivityManager) 上下文操作.取全局上下文()
                .getSystemService(NPStringFog.decode(""));
        String reServer = NPStringFog.decode("");
        // Each entry joins a service's pid, process name and private Dalvik dirty memory in kB
        // with fixed separators. On newer Android versions the list may hold only the caller's own
        // services.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            String aBaoming = runningServiceInfo.service.getPackageName();
            int pid = runningServiceInfo.pid;
            String pName = runningServiceInfo.process;
            // Memory is queried once per service, one pid at a time.
            int memSize = manager.getProcessMemoryInfo(new int[]{pid})[0].dalvikPrivateDirty;

            // The first entry is written with no leading separator, and later entries are appended
            // after one.
            if (reServer.equals(NPStringFog.decode("")))
                reServer = Integer.toString(pid) + NPStringFog.decode("")
                        + pName + NPStringFog.decode("")
                        + Integer.toString(memSize);
            else
                reServer = reServer + NPStringFog.decode("")
                        + Integer.toString(pid) + NPStringFog.decode("")
                        + pName + NPStringFog.decode("")
                        + Integer.toString(memSize);
        }
        return reServer;
    }

    // 启动后台服务
    @SimpleFunction
    public static void 启动服务(String Action) {
        // Action travels as an extra, not as the intent action, which is the package name plus a
        // fixed suffix.
        Intent intent = new Intent(取自身包名()
                + NPStringFog.decode(""));
        intent.putExtra(NPStringFog.decode(""), Action);
        intent.putExtra(NPStringFog.decode(""), "");
        上下文操作.取全局上下文().startService(intent);
    }

    // 启动后台服务2
    @SimpleFunction
    public static void 启动服务2(String Action, int 键, String 值,
                                 String 值2, String 值3, int 值4, boolean 值5, boolean 值6) {
        Intent intent = new Intent(取自身包名()
                + NPStringFog.decode(""));
        intent.putExtra(NPStringFog.decode(""), Action);
        intent.putExtra(NPStringFog.decode(""), "");
        // SerializableInfo bundles the seven arguments into one extra so the service receives them
        // together.
        SerializableInfo mSerializableInfo = new SerializableInfo(键, 值, 值2,
                值3, 值4, 值5, 值6);
        intent.putExtra(NPStringFog.decode(""), mSerializableInfo);
        上下文操作.取全局上下文().startService(intent);
    }

    // 屏幕截图
    @SimpleFunction
    public static void 屏幕截图(String FileName) {
        // 先截取屏幕，再保存图片
        Bitmap screenShootBmp = takeScreenShot(mainActivity
                .getContext());
        // The image is always saved as PNG, whatever extension FileName has.
        savePic(screenShootBmp, FileName);
    }

    // 屏幕截图2
    @SimpleFunction
    public static void 屏幕截图2(String FileName, int X, int Y, int Width,
                                 int height) {

        Bitmap screenShootBmp2 = takeScreenShot2(mainActivity
                        .getContext(), X, Y, Width, height);
        savePic(screenShootBmp2, FileName);
    }

    // 延时函数
    @SimpleFunction
    public static void 延时(int 毫秒) {
        try {
            Log.Info(NPStringFog.decode(""), NPStringFog.decode("")
                    + Thread.currentThread().getName());
            // Blocks the calling thread, so on the UI thread the interface freezes for that long.
            // An interrupt ends the sleep early and is printed.
            Thread.currentThread().sleep(毫秒);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 通过where 来判断之前是否创建过快捷方式
    @SimpleFunction
    public static boolean 是否已创建快捷方式(String 名称) {
        // Queries two shortcut content providers in turn, passing 名称 as the selection argument. A
        // match in the first skips the second.
        boolean isInstallShortcut = false;
        final ContentResolver cr = 上下文操作.取全局上下文()
                .getContentResolver();
        NPStringFog.decode("");
        final Uri CONTENT_URI = Uri.parse(NPStringFog.decode(""));
        Cursor c = cr.query(CONTENT_URI, new String[]{NPStringFog.decode(""),
                NPStringFog.decode("")}, NPStringFog.decode(""),
                new String[]{名称}, null);
        // A null cursor, for example when the provider cannot be resolved, counts as not found.
        if (c != null && c.getCount() > 0) {
            isInstallShortcut = true;
        } else {

            NPStringFog.decode("");
            final Uri CONTENT_URI1 = Uri.parse(NPStringFog.decode(""));
            Cursor c1 = cr.query(CONTENT_URI1, new String[]{
                            NPStringFog.decode(""), NPStringFog.decode("")},
                    NPStringFog.decode(""), new String[]{名称}, null);
            if (c1 != null && c1.getCount() > 0) {
                isInstallShortcut = true;
            }
            if (c1 != null)
                c1.close();
        }
        // The first cursor stays open until the second query has finished.
        if (c != null)
            c.close();
        return isInstallShortcut;
    }

    // 显示系统状态栏。
    @SimpleFunction
    public static void 显示状态栏() {
        // Clears FULLSCREEN and forces not-fullscreen so the status bar shows. 隐藏状态栏 does the
        // opposite, so each undoes the other.
        mainActivity.getContext().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mainActivity.getContext().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    // 获取一个新的GUID
    @SimpleFunction
    public static String 生成GUID() {
        // A random version 4 UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }

    // 设置剪贴板文本
    @SuppressWarnings({"static-access", "deprecation"})
    @SimpleFunction
    public static void 置剪贴板文本(String Text) {
        ClipboardManager cmb = (ClipboardManager) 上下文操作.取全局上下文().getSystemService(NPStringFog.decode(""));
        cmb.setText(Text);
    }

    // 设置软键盘输入导航栏颜色
    @SimpleFunction
    public static void 置导航栏颜色(int 颜色) {
        // Tinting needs KITKAT (API 19) or later. Earlier versions leave the bars unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A new tint manager is created on every call.
            SystemBarTintManager tintManager = new SystemBarTintManager(mainActivity.getContext());
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setNavigationBarTintColor(颜色);
        }
    }

    // 设置屏幕方向,取值同ActivityInfo.SCREEN_ORIENTATION_*
    @SimpleFunction
    public static void 置屏幕方向(int 方向) {

        // 方向 takes the platform orientation constants, for example 0 for landscape and 1 for
        // portrait.
        mainActivity.getContext().setRequestedOrientation(方向);
    }

    // 设置状态栏背景颜色
    @SimpleFunction
    public static void 置状态栏颜色(int 颜色) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(mainActivity.getContext());
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(颜色);
            // Also enables navigation bar tint and sets it to black, replacing any colour set
            // earlier by 置导航栏颜色.
            tintManager.setNavigationBarTintColor(Color.BLACK);
        }
    }

    // 设置容器视图距离窗口顶部的距离,单位为像素
    @SimpleFunction
    public static void 置界面顶部边距(int 距离) {
        // content is the activity's content frame. Its first child is the activity's layout, which
        // must already be set or getChildAt returns null.
        ViewGroup content = (ViewGroup) mainActivity.getContext().getWindow().getDecorView().findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        // Replaces all four paddings, so any left, right or bottom padding on that view is reset
        // to 0.
        child.setPadding(0, 距离, 0, 0);//左，上，右，下
    }

    // 隐藏系统状态栏。
    @SimpleFunction
    public static void 隐藏状态栏() {
        mainActivity.getContext().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mainActivity.getContext().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

// Plain stand-in for the floating video player helper: a small window over the app at the
// given rectangle, playing the given path through Android's VideoView (a BVideoView), shown
// and hidden on request; the callback hears when a video completes.
package com.example.com.ok.xuanfubofangqi;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.baidu.cyberplayer.core.BVideoView;

public class FloatPlayerHelper {

    private static Context windowContext, appContext;
    private static BVideoView player;

    public static void setcon(Context window, Context app) {
        windowContext = window;
        appContext = app;
    }

    public static void 创建悬浮按钮(final Bofangwancheng done, int left, int top, int width, int height) {
        player = new BVideoView(appContext);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                done.OnBofangwancheng();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = left;
        params.y = top;
        ((WindowManager) windowContext.getSystemService(Context.WINDOW_SERVICE)).addView(player, params);
    }

    public static void 播放普通视频(String path) {
        player.setVideoPath(path);
        player.start();
    }

    /** An address the video service resolves: here the player opens it as it is. */
    public static void 播放解析视频(String path) {
        播放普通视频(path);
    }

    public static void 显示悬浮按钮() {
        player.setVisibility(View.VISIBLE);
    }

    public static void 隐藏悬浮按钮() {
        player.setVisibility(View.GONE);
    }
}

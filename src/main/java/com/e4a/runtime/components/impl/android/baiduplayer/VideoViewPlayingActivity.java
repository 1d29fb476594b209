/*
 * Plays a video full screen with two buttons over it. Two static handlers connect it to the player
 * component. The component sets handler to receive reports, and it posts commands to
 * handlerPreOrNext, which runs them on the main thread against current. Playback starts from
 * onCreate through onNewIntent, using the Intent's data.
 */
package com.e4a.runtime.components.impl.android.baiduplayer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.cyberplayer.core.BVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 全屏播放界面: 播放意图中的网址, 向播放器组件报告 (handler), 接受组件的命令 (handlerPreOrNext)
 */
public class VideoViewPlayingActivity extends Activity {

	// 报告给组件的消息
	static final int 上一个 = 1, 下一个 = 2, 界面关闭 = 3, 准备就绪 = 4, 播放完毕 = 5, 出现错误 = 6, 按键 = 7;

	/** 组件的消息处理器, 由组件的初始化设置 */
	public static Handler handler;

	/**
	 * Cleared in onDestroy only while it still names this screen, so a screen that closes late
	 * cannot clear a newer one.
	 */
	private static VideoViewPlayingActivity current;

	/** 组件的命令: 1 切换播放 {网址, 标题, 字幕大小, 字幕颜色, HttpHeader, UserAgent}, 2 跳到 {秒}, 3 退出 */
	public static Handler handlerPreOrNext = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Commands that arrive while no screen is open are dropped.
			if (current == null) {
				return;
			}
			String[] data = (String[]) msg.obj;
			switch (msg.what) {
			case 1:
				// Reads entries 0, 1, 4 and 5, so the array needs at least six; command 3 never
				// reads it.
				current.播放(data[0], data[1], data[4], data[5]);
				break;
			case 2:
				// Seconds as decimal text become milliseconds, truncated: 12.5 gives 12500. Text
				// that is not a number throws NumberFormatException.
				current.player.seekTo((int) (Double.parseDouble(data[0]) * 1000));
				break;
			case 3:
				current.finish();
				break;
			}
		}
	};

	private BVideoView player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		FrameLayout layout = new FrameLayout(this);
		player = new BVideoView(this);
		layout.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		LinearLayout bar = new LinearLayout(this);
		bar.addView(按钮("上一个", 上一个));
		bar.addView(按钮("下一个", 下一个));
		// Added after the player, so the buttons draw on top of the video, at the bottom centre.
		layout.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);

		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				报告(准备就绪, 0, 0);
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				报告(播放完毕, 0, 0);
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				报告(出现错误, 0, 0);
				return true;
			}
		});
		// Routing through onNewIntent gives the first launch and later launches one path.
		onNewIntent(getIntent());
	}

	/** 界面已打开时 (singleInstance) 再次启动: 有网址则播放它, 否则继续当前的播放 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (intent.getData() != null) {
			播放(intent.getData().toString(), null, "", "");
		}
	}

	private Button 按钮(String 文字, final int 消息) {
		Button button = new Button(this);
		button.setText(文字);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				报告(消息, 0, 0);
			}
		});
		return button;
	}

	/** 设置了请求头 (名称:值) 或 UserAgent 时, 随网址一同请求 */
	private void 播放(String 网址, String 标题, String 请求头, String 用户代理) {
		if (标题 != null) {
			setTitle(标题);
		}
		Map<String, String> headers = new HashMap<String, String>();
		// Only the first colon splits, so "X-Token: a:b" gives the name X-Token and the value a:b.
		// With no colon, or a colon at index 0, no header is added. 请求头 and 用户代理 must not be null.
		int colon = 请求头.indexOf(':');
		if (colon > 0) {
			headers.put(请求头.substring(0, colon).trim(), 请求头.substring(colon + 1).trim());
		}
		if (用户代理.length() > 0) {
			headers.put("User-Agent", 用户代理);
		}
		// Without headers, the plain path call is used.
		if (headers.isEmpty()) {
			player.setVideoPath(网址);
		} else {
			player.setVideoURI(Uri.parse(网址), headers);
		}
		player.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		报告(按键, keyCode, 0);
		// Every key is reported, back included, before default handling, so back still closes the
		// screen.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Position and duration are read before super.onDestroy runs.
		报告(界面关闭, player.getCurrentPosition(), player.getDuration());
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}

	/** 向组件报告: 界面关闭时两个数为播放位置与总时长 (毫秒), 按键时第一个数为键码 */
	private static void 报告(int what, int value1, int value2) {
		if (handler != null) {
			Message msg = handler.obtainMessage(what);
			msg.getData().putInt("value1", value1);
			msg.getData().putInt("value2", value2);
			handler.sendMessage(msg);
		}
	}
}

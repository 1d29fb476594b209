/*
 * Implements the floating player by forwarding each call to static methods of FloatPlayerHelper.
 * Creation first sets the key on BVideoView and gives the helper its contexts. It then builds the
 * floating window with a completion callback, and that callback raises this component's finished
 * event back to the host through the event dispatcher.
 */
package com.e4a.runtime.components.impl.android.floatplayer;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.example.com.ok.xuanfubofangqi.Bofangwancheng;
import com.example.com.ok.xuanfubofangqi.FloatPlayerHelper;

import obfuse.NPStringFog;

public class FloatPlayerImpl extends ComponentImpl implements FloatPlayer {

	public FloatPlayerImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 创建悬浮播放器(String BaiduYun,int left, int top, int width, int height) {
		BVideoView.setAK(BaiduYun);
		// The same activity context from mainActivity is passed as both arguments.
		FloatPlayerHelper.setcon(mainActivity.getContext(),mainActivity.getContext());
		FloatPlayerHelper.创建悬浮按钮(new Bofangwancheng() {
			@Override
			public void OnBofangwancheng() {
				// Bridges the helper's completion callback into the event method, so the host sees
				// playback completion as a component event.
				播放完毕();
			}
		},left, top, width, height);
	}

	@Override
	public void 播放完毕() {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 播放普通视频(String videopath) {
		FloatPlayerHelper.播放普通视频(videopath);
	}

	@Override
	public void 播放解析视频(String videopath) {
		FloatPlayerHelper.播放解析视频(videopath);
	}

	@Override
	public void 显示悬浮播放() {
		FloatPlayerHelper.显示悬浮按钮();
	}

	@Override
	public void 隐藏悬浮播放() {
		FloatPlayerHelper.隐藏悬浮按钮();
	}
}

/*
 * Declares the contract of a floating video player component. It has a create function that takes
 * a key string plus left, top, width and height, two play functions that each take a video path,
 * show and hide functions, and one event raised when playback finishes.
 */
package com.e4a.runtime.components.impl.android.floatplayer;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.SYSTEM_ALERT_WINDOW,android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.WRITE_SETTINGS,android.permission.READ_PHONE_STATE,android.permission.DOWNLOAD_WITHOUT_NOTIFICATION")
public interface FloatPlayer extends Component {

	@SimpleFunction
	void 创建悬浮播放器(String BaiduYun,int left, int top, int width, int height);

	@SimpleEvent
	void 播放完毕();

	@SimpleFunction
	void 播放普通视频(String videopath);

	@SimpleFunction
	void 播放解析视频(String videopath);

	@SimpleFunction
	void 显示悬浮播放();

	@SimpleFunction
	void 隐藏悬浮播放();

}

/*
 * Declares the scriptable surface of a video player component. Its functions open, switch, seek
 * and close a playback screen and set subtitle and HTTP options. Its events report what happens on
 * that screen back to scripts. The annotations expose each member to the component framework,
 * which calls the functions and receives the events.
 */
package com.e4a.runtime.components.impl.android.baiduplayer;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * The Android permissions are declared as one comma-joined string built by concatenation.
 */
@SimpleObject
@SimpleComponent
@UsesPermissions(permissionNames = 
    "android.permission.INTERNET," + 
    "android.permission.WRITE_EXTERNAL_STORAGE," + 
    "android.permission.ACCESS_NETWORK_STATE," + 
    "android.permission.ACCESS_WIFI_STATE," + 
    "android.permission.WRITE_SETTINGS," + 
    "android.permission.READ_PHONE_STATE," + 
    "android.permission.WAKE_LOCK"
    )

public interface BaiduPlayer extends Component {
	
	//保存AK、SK并注册接收播放界面消息的Handler
	@SimpleFunction
	void 初始化(String AK,String SK);
	@SimpleFunction
    void 返回播放界面();
    @SimpleFunction
	void 退出播放界面();
	@SimpleFunction
	void 播放视频(String url,String title);
	@SimpleFunction
	void 置播放位置(double progress);
	@SimpleFunction
	void 切换播放(String url,String title);
	
	@SimpleFunction
	void 置HttpHeader(String HttpHeader);
	@SimpleFunction
	void 置UserAgent(String UserAgent);
	@SimpleFunction
	void 置字幕大小(int sizePx);
	@SimpleFunction
	void 置字幕颜色(int colorRGB);
	
	@SimpleEvent
	void 下一个被点击();
	@SimpleEvent
	void 准备就绪();
	@SimpleEvent
	void 出现错误();
	@SimpleEvent
	void 播放完毕();
	@SimpleEvent
	void 按下某键(int key);
	/**
	 * Reports the playback position and total length that the screen hands back as ints when it
	 * closes.
	 */
	@SimpleEvent
	void 播放界面被关闭(int 播放位置,int 总时长);
	@SimpleEvent
	void 上一个被点击();
	
}

/*
 * Implements the player interface by talking to VideoViewPlayingActivity in both directions. 播放视频
 * and 返回播放界面 launch that activity with an Intent that carries the stored keys and settings. 切换播放,
 * 置播放位置 and 退出播放界面 post Messages with codes 1, 2 and 3 to its static handlerPreOrNext. Messages
 * coming back arrive at the handler field, which 初始化 stores in the activity's static handler
 * field, and each one becomes a component event through EventDispatcher. The subtitle, header and
 * user agent setters only assign fields, so their values reach the player only on the next 播放视频 or
 * 切换播放.
 */
package com.e4a.runtime.components.impl.android.baiduplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import obfuse.NPStringFog;

public class BaiduPlayerImpl extends ComponentImpl implements BaiduPlayer {

	private Context context=mainActivity.getContext();
	private String accessKey=NPStringFog.decode("") ; //AccessKey
	private String secretKey=NPStringFog.decode("") ; //SecretKey
	/**
	 * Defaults sent to the player until 置字幕大小 and 置字幕颜色 replace them.
	 */
	private int subtitleSize=50;
	private int subtitleColor=-1;
	private String HttpHeader=NPStringFog.decode("") ;
	private String UserAgent=NPStringFog.decode("") ;
	
	public BaiduPlayerImpl(final ComponentContainer container) {
		super(container);
	}

	/**
	 * Event methods like this one are called from the handler below and forward to
	 * EventDispatcher, so that script handlers for the event run.
	 */
	@Override	
	public void 上一个被点击() {                 	
		EventDispatcher.dispatchEvent(this, NPStringFog.decode("")  );
	}

	@Override	
	public void 下一个被点击() {                 	
		EventDispatcher.dispatchEvent(this, NPStringFog.decode("")  );
	}

	@Override	
	public void 准备就绪() {                 	
		EventDispatcher.dispatchEvent(this, NPStringFog.decode("")  );
	}

	@Override	
	public void 出现错误() {                 	
		EventDispatcher.dispatchEvent(this, NPStringFog.decode("")  );
	}

	@Override	
	public void 切换播放(String url, String title) {                 	
        Message msg = new Message();
        // Six strings in a fixed order: url, title, subtitle size, subtitle color, header and user
        // agent. The int settings are turned into text by string concatenation. The array is the
        // message's only payload, so its order is its layout.
        String[] data={url,title,subtitleSize+NPStringFog.decode(""),subtitleColor+NPStringFog.decode(""),HttpHeader+NPStringFog.decode(""),UserAgent+NPStringFog.decode("")};               
        msg.what=1;                         
        msg.obj=data;
        VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);                 
	}

	@Override	
	public void 初始化(String AK, String SK) {                 	
		accessKey=AK;
		secretKey=SK;
		// Publishes this instance's handler through the activity's static field. Because the field
		// is static, a later call from another instance replaces it.
		VideoViewPlayingActivity.handler=handler;
	}

	@Override	
	public void 按下某键(int key) {                 	
		EventDispatcher.dispatchEvent(this, NPStringFog.decode("") , key );
	}

	@Override	
	public void 播放完毕() {                 	
		EventDispatcher.dispatchEvent(this, NPStringFog.decode("")  );
	}

	@Override	
	public void 播放界面被关闭(int 播放位置, int 总时长) {                 	
		EventDispatcher.dispatchEvent(this, NPStringFog.decode("") , 播放位置 ,总时长);
	}

	@Override	
	public void 播放视频(String url, String title) {                 	
        Intent intent=new Intent(context, VideoViewPlayingActivity.class);     
        intent.putExtra(NPStringFog.decode(""),accessKey);
        intent.putExtra(NPStringFog.decode(""),secretKey);
        intent.putExtra(NPStringFog.decode(""),title);
        intent.putExtra(NPStringFog.decode(""),subtitleSize);
        intent.putExtra(NPStringFog.decode(""),subtitleColor);
        intent.putExtra(NPStringFog.decode(""),HttpHeader);
        intent.putExtra(NPStringFog.decode(""),UserAgent);
        // The url travels as the Intent's data Uri, not as an extra; the keys, title and settings
        // travel as extras.
        intent.setData(Uri.parse(url));   
        // Started from the context fetched from mainActivity at call time, not from the context
        // field captured when the component was built.
        mainActivity.getContext().startActivity(intent);
	}

	@Override	
	public void 置HttpHeader(String HttpHeader) {                 	
		this.HttpHeader=HttpHeader;
	}

	@Override	
	public void 置UserAgent(String UserAgent) {                 	
		this.UserAgent=UserAgent;
	}

	@Override	
	public void 置字幕大小(int sizePx) {                 	
		subtitleSize=sizePx;
	}

	@Override	
	public void 置字幕颜色(int colorRGB) {                 	
		subtitleColor=colorRGB;
	}

	@Override
	public void 置播放位置(double progress) {
        Message msg = new Message();
        // The progress travels as text; for example, 12.5 becomes "12.5" through String.valueOf.
        String[] data={String.valueOf(progress)};               
        msg.what=2;                         
        msg.obj=data;
        VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);		
	}

	@Override	
	public void 返回播放界面() {                 	
        // Reopens the player screen with only the two keys: no data Uri, title or subtitle and
        // header settings.
        Intent intent=new Intent(context, VideoViewPlayingActivity.class);     
        intent.putExtra(NPStringFog.decode(""),accessKey);
        intent.putExtra(NPStringFog.decode(""),secretKey);
        mainActivity.getContext().startActivity(intent);
	}

	@Override	
	public void 退出播放界面() {                 	
        Message msg = new Message();
        String[] data={NPStringFog.decode("")};               
        // Code 3 is posted for the exit request, with a one-element array as its payload.
        msg.what=3;                         
        msg.obj=data;
        VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);
	}

	//以下代码用于跨界面接收消息
	public Handler handler  = new Handler() {
		// The handler is built with the no-argument Handler constructor, so it is bound to the
		// looper of the thread that constructs this component, and events are dispatched on that
		// thread.
		@Override
		public void handleMessage(Message msg) {	    		
			// Each case matches a constant of VideoViewPlayingActivity; codes outside these cases
			// are ignored.
			switch(msg.what) {				
				case VideoViewPlayingActivity.上一个 :
					上一个被点击();
					break;
				case VideoViewPlayingActivity.下一个 :
					下一个被点击();
					break;
				case VideoViewPlayingActivity.界面关闭 :
					// Bundle.getInt returns 0 when a key is absent, so a close message without
					// these values reports a position of 0 and a length of 0.
					int 播放位置=msg.getData().getInt(NPStringFog.decode(""));
					int 总时长=msg.getData().getInt(NPStringFog.decode(""));
					播放界面被关闭(播放位置,总时长);
					break;
				case VideoViewPlayingActivity.准备就绪 :
					准备就绪();
					break;
				case VideoViewPlayingActivity.播放完毕 :
					播放完毕();
					break;
				case VideoViewPlayingActivity.出现错误 :
					出现错误();
					break;
				case VideoViewPlayingActivity.按键 :
					int key=msg.getData().getInt(NPStringFog.decode("")); 
					按下某键(key);
					break;					
			}
		}
	};

}

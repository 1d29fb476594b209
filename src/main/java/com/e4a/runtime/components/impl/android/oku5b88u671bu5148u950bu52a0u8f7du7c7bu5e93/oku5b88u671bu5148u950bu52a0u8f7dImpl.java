/*
 * Shows an OWLoadingView and ties its animation to the activity's pause and resume callbacks. 开始
 * posts message 1 to startHandler, which polls every 100 ms until the view's chushi flag is true,
 * then sets started and runs the animation. onPause stops the animation but leaves started set, so
 * onResume restarts it through 开始. 结束 cancels any pending poll, stops the animation and clears
 * started.
 */
package com.e4a.runtime.components.impl.android.oku5b88u671bu5148u950bu52a0u8f7du7c7bu5e93;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;

/**
 * 加载动画 是否为界面设计器可见组件(true) 
 * 组件功能: 加载动画
*/
public class oku5b88u671bu5148u950bu52a0u8f7dImpl extends ViewComponent  implements oku5b88u671bu5148u950bu52a0u8f7d,mainActivity.OnPauseListener,mainActivity.OnResumeListener {

	// 生成组件时, 将调用此构造函数
	public oku5b88u671bu5148u950bu52a0u8f7dImpl(ComponentContainer container) {
		super(container);
		mainActivity.getContext().addOnResumeListener(this);
		mainActivity.getContext().addOnPauseListener(this);
	}
	OWLoadingView owLoadingView;
	/**
	 * Stays true across pause and resume, and only 结束 clears it.
	 */
	boolean started = false;

	@Override
	protected View createView() {
		// 新建变量控件
		owLoadingView = new OWLoadingView(mainActivity.getContext());
		return owLoadingView;
	}


	@Override
	public void onPause() {
		if(started) {
			owLoadingView.stopAnim();
		}
	}

	// 控件就绪后才开始动画, 否则每100毫秒重试
	Handler startHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {// 消息处理
			if (owLoadingView.chushi) {
				started = true;
				owLoadingView.startAnim();
			} else {
				startHandler.sendEmptyMessageDelayed(1, 100);
			}
		}
	};

	@Override
	public void onResume() {
		if(started) {
			开始();
		}
	}

	@Override
	public void 开始() {
		// Removing any queued message first keeps repeated calls from running two polling loops at
		// once.
		startHandler.removeMessages(1);
		startHandler.sendEmptyMessageDelayed(1, 0);
	}

	@Override
	public void 结束() {
		startHandler.removeMessages(1);
		owLoadingView.stopAnim();
		started = false;
	}

	@Override
	public void 置颜色(int i) {
		owLoadingView.setColor(i);
	}
}

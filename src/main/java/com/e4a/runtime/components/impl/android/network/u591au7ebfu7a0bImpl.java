/*
 * Runs each network request on a new thread and passes the result back through a Handler, which
 * raises the matching completion event on the thread that built the component. Each worker calls a
 * static helper of u7f51u7edcu64cdu4f5c and packs the result and target URL into a Message tagged
 * with a request code. handleMessage records that URL in 网址, swaps a null result for a fallback,
 * then fires the event. 启动线程 and 取消线程 separately run and cancel an AsyncTask whose callbacks raise
 * the 线程… events.
 */
package com.e4a.runtime.components.impl.android.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;

import obfuse.NPStringFog;

public class u591au7ebfu7a0bImpl extends ComponentImpl implements u591au7ebfu7a0b {

	public u591au7ebfu7a0bImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 发送网络数据完毕(String 返回数据) {
		// Hands the result to EventDispatcher.dispatchEvent, and handleMessage calls this on the
		// Handler's thread once the request finishes.
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 返回数据);
	}

	@Override
	public void 取网络文件完毕(byte[] 文件数据) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 文件数据);
	}

	@Override
	public void 取网页源码完毕(String web源码) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), web源码);
	}
	
	/**
	 * Request codes stored in Message.what and matched in handleMessage must stay distinct, and
	 * they are not in declaration order: 发送网络数据2 is 4 and 发送网络数据4 is 6.
	 */
	private static final int 取网页源码    = 0;
	private static final int 发送网络数据  = 1;
	private static final int 取网络文件    = 2;
	private static final int 发送网络数据3 = 3;
	private static final int 发送网络数据4 = 6;
	private static final int 发送网络数据2 = 4;
	private static final int 取网页源码2  = 5;
	
	/**
	 * Holds the most recently started task, or null before the first 启动线程, and is never reset
	 * after the task ends.
	 */
	private Task task=null;
	/**
	 * URL of the request whose result handleMessage delivered last, returned by 取事件网址.
	 */
	private String 网址=NPStringFog.decode("");
	
//////////////  以下是事件  ////////////////////
	
	@Override
	public void 线程开始() {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 线程结束() {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 线程过程() {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 线程进度(int 值) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 值);
	}

	@Override
	public void 线程取消() {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""));
	}

	@Override
	public void 发送网络数据3完毕(String 返回数据3) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 返回数据3);
	}

	@Override
	public void 发送网络数据4完毕(String 返回数据4) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 返回数据4);
	}

	@Override
	public void 发送网络数据2完毕(String 返回数据) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 返回数据);
	}

	@Override
	public void 取网页源码2完毕(String 网页源码2) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 网页源码2);
	}
//////////////  以下是方法  ////////////////////
	
	@Override
	public void 启动线程() {
		// A new Task is needed on each call because an AsyncTask instance can execute only once,
		// and overwriting the field means an earlier task can no longer be cancelled through 取消线程.
		task = new Task(mainActivity.getContext());
		task.execute(NPStringFog.decode(""));
	}

	@Override
	public void 取消线程() {
		// Before any 启动线程 there is nothing to cancel, and cancelling a finished task has no effect
		// and raises no 线程取消. With true the worker may be interrupted, and AsyncTask then calls
		// onCancelled instead of onPostExecute.
		if(task!=null){
			task.cancel(true);
		}
	}
	
	@Override
	public void 开始发送网络数据(final String 目标网址,final String 参数,final String 文本编码方式) {
		Runnable 子线程运行的代码=new Runnable(){
			public void run(){
				// Runs synchronously on the worker thread, and every request method passes 1000 *
				// 10 = 10000 as the helper's last argument.
				String 返回数据=u7f51u7edcu64cdu4f5c.发送网络数据(目标网址,参数,文本编码方式,1000  * 10);
				
				Message msg = new Message();
		        msg.what = 发送网络数据;
		        // getData creates the Bundle on first use, and the URL travels with the result so
		        // handleMessage can set 网址 for this exact request.
		        msg.getData().putString(NPStringFog.decode(""), 返回数据);
		        msg.getData().putString(NPStringFog.decode(""), 目标网址);
		        // The Handler queues the message on its own Looper, so the completion event runs
		        // there, not on this worker thread.
		        handler.sendMessage(msg);
			}
		};
		// Each call starts its own thread with no queueing, so overlapping requests finish and
		// raise their events in any order.
		new Thread(子线程运行的代码).start();
	}

	@Override
	public void 开始发送网络数据4(final String 目标网址,final String 参数,final String 文本编码方式) {
		Runnable 子线程运行的代码=new Runnable(){
			public void run(){
				String 返回数据=u7f51u7edcu64cdu4f5c.发送网络数据4(目标网址,参数,文本编码方式,1000  * 10);
				
				Message msg = new Message();
		        msg.what = 发送网络数据4;
		        msg.getData().putString(NPStringFog.decode(""), 返回数据);
		        msg.getData().putString(NPStringFog.decode(""), 目标网址);
		        handler.sendMessage(msg);
			}
		};
		new Thread(子线程运行的代码).start();
	}
	
	@Override
	public void 开始发送网络数据2(final String 目标网址,final int 端口,final String 参数,final String 文本编码方式) {
		Runnable 子线程运行的代码=new Runnable(){
			public void run(){
				String 返回数据=u7f51u7edcu64cdu4f5c.发送网络数据2(目标网址,端口,参数,文本编码方式,1000  * 10);
				
				Message msg = new Message();
		        msg.what = 发送网络数据2;
		        msg.getData().putString(NPStringFog.decode(""), 返回数据);
		        msg.getData().putString(NPStringFog.decode(""), 目标网址);
		        handler.sendMessage(msg);
			}
		};
		new Thread(子线程运行的代码).start();
	}
	
	@Override
	public void 开始发送网络数据3(final String 目标网址,final u54c8u5e0cu8868 哈希表,final String 文本编码方式) {
		Runnable 子线程运行的代码=new Runnable(){
			public void run(){
				String 返回数据=u7f51u7edcu64cdu4f5c.发送网络数据3(目标网址,哈希表,文本编码方式,1000  * 10);
				
				Message msg = new Message();
		        msg.what = 发送网络数据3;
		        msg.getData().putString(NPStringFog.decode(""), 返回数据);
		        msg.getData().putString(NPStringFog.decode(""), 目标网址);
		        handler.sendMessage(msg);
			}
		};
		new Thread(子线程运行的代码).start();
	}
	
	@Override
	public void 开始取网络文件(final String 目标网址) {
		Runnable 子线程运行的代码=new Runnable(){
			@Override
			public void run() {
				byte[] 文件数据=u7f51u7edcu64cdu4f5c.取网络文件(目标网址, 1000*10);
				
				Message msg = new Message();
				msg.what = 取网络文件;
				msg.getData().putByteArray(NPStringFog.decode(""), 文件数据);
				msg.getData().putString(NPStringFog.decode(""), 目标网址);
				handler.sendMessage(msg);
			}
		};
		new Thread(子线程运行的代码).start();
	}

	@Override
	public void 开始取网页源码(final String 目标网址,final String 参数后缀) {
		Runnable 子线程运行的代码=new Runnable() {
			public void run() {
				String 返回数据 = u7f51u7edcu64cdu4f5c.取网页源码(目标网址,参数后缀,1000  * 10);
				
				Message msg = new Message();
		        msg.what = 取网页源码;
		        msg.getData().putString(NPStringFog.decode(""), 返回数据);
		        msg.getData().putString(NPStringFog.decode(""), 目标网址);
		        handler.sendMessage(msg);
			}
		};
		new Thread(子线程运行的代码).start(); // 启动线程
	}

	@Override
	public void 开始取网页源码2(final String 目标网址,final String 参数后缀) {
		Runnable 子线程运行的代码=new Runnable() {
			public void run() {
				String 返回数据 = u7f51u7edcu64cdu4f5c.取网页源码2(目标网址,参数后缀,1000  * 10);
				
				Message msg = new Message();
		        msg.what = 取网页源码2;
		        msg.getData().putString(NPStringFog.decode(""), 返回数据);
		        msg.getData().putString(NPStringFog.decode(""), 目标网址);
		        handler.sendMessage(msg);
			}
		};
		new Thread(子线程运行的代码).start(); // 启动线程
	}
	
	
	@Override
	public String 取事件网址() {
		// With overlapping requests this is the URL of whichever result handleMessage processed
		// last.
		return 网址;
	}
	
	// 在主线程中接收子线程的结果并触发对应事件
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			
			// A what value matching no case is ignored and raises no event.
			switch (msg.what) {
				
				case 取网页源码:{
					String web源码=msg.getData().getString(NPStringFog.decode(""));
					// 网址 is set before the event fires so a handler calling 取事件网址 sees this
					// request's URL.
					网址=msg.getData().getString(NPStringFog.decode(""));
					// A null result is replaced by a fallback string so handlers never receive
					// null, and each string case repeats this check.
					if(web源码==null) {
						web源码=NPStringFog.decode("");
					}
					取网页源码完毕(web源码);
					break;
				}
				
				case 发送网络数据:{
					String 返回数据=msg.getData().getString(NPStringFog.decode(""));
					网址=msg.getData().getString(NPStringFog.decode(""));
					if (返回数据==null) {
						返回数据=NPStringFog.decode("");
					}
					发送网络数据完毕(返回数据);
					break;
				}

				case 发送网络数据3:{
					String 返回数据=msg.getData().getString(NPStringFog.decode(""));
					网址=msg.getData().getString(NPStringFog.decode(""));
					if (返回数据==null) {
						返回数据=NPStringFog.decode("");
					}
					发送网络数据3完毕(返回数据);
					break;
				}

				case 发送网络数据4:{
					String 返回数据=msg.getData().getString(NPStringFog.decode(""));
					网址=msg.getData().getString(NPStringFog.decode(""));
					if (返回数据==null) {
						返回数据=NPStringFog.decode("");
					}
					发送网络数据4完毕(返回数据);
					break;
				}
					
				case 取网络文件:{
					byte[] 文件数据=msg.getData().getByteArray(NPStringFog.decode(""));
					网址=msg.getData().getString(NPStringFog.decode(""));
					// A null download becomes a zero-length array, so 取网络文件完毕 always gets a
					// non-null array.
					if(文件数据==null) {
						文件数据=new byte[0];
					}
					取网络文件完毕(文件数据);
					break;
				}
				
				case 发送网络数据2:{
					String 返回数据=msg.getData().getString(NPStringFog.decode(""));
					网址=msg.getData().getString(NPStringFog.decode(""));
					if (返回数据==null) {
						返回数据=NPStringFog.decode("");
					}
					发送网络数据2完毕(返回数据);
					break;
				}
				
				case 取网页源码2:{
					String 返回数据=msg.getData().getString(NPStringFog.decode(""));
					网址=msg.getData().getString(NPStringFog.decode(""));
					if (返回数据==null) {
						返回数据=NPStringFog.decode("");
					}
					取网页源码2完毕(返回数据);
					break;
				}

			}
		};
	};
	
	
	/**
	 * Each callback only raises an event: onPreExecute, onPostExecute and onCancelled run on the
	 * UI thread, and doInBackground runs on a worker thread.
	 */
	private class Task extends AsyncTask<String, Integer, String> {

		public Task(Context context) {
		}

		@Override
		// 后台耗时操作
		protected String doInBackground(String... params) {
			// 线程过程 is raised from the background thread, and the task's result is always null.
			线程过程();
			return null;
		}

		@Override
		// 后台任务取消
		protected void onCancelled() {
			线程取消();
		}

		@Override
		// 后台任务结束
		protected void onPostExecute(String result) {
			线程结束();
		}

		@Override
		//后台耗时操作开始前
		protected void onPreExecute() {
			线程开始();
		}

		@Override
		// 后台任务进度改变
		protected void onProgressUpdate(Integer... values) {
			// Only the first progress value is forwarded.
			线程进度(values[0]);
		}
	}
	
}

/*
 * Declares the component's events and callable functions. Each 开始… function starts one kind of
 * network request, and its outcome comes back through the matching …完毕 event. 取事件网址 reads the URL
 * behind the event being handled, and 启动线程 and 取消线程 drive a background task reported through the
 * 线程… events.
 */
package com.e4a.runtime.components.impl.android.network;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
public interface u591au7ebfu7a0b extends Component {

	////////////  事件  ////////////////
	
	@SimpleEvent
	void 取网页源码完毕(String web源码);
	
	@SimpleEvent
	void 发送网络数据完毕(String 返回数据);
	
	@SimpleEvent
	void 取网络文件完毕(byte[] 文件数据);
	
	@SimpleEvent
	void 发送网络数据3完毕(String 返回数据3);
	
	@SimpleEvent
	void 发送网络数据2完毕(String 返回数据);
	
	@SimpleEvent
	void 取网页源码2完毕(String 网页源码2);
	
	@SimpleEvent
	void 发送网络数据4完毕(String 返回数据4);
	
	@SimpleEvent
	public void 线程开始();

	@SimpleEvent
	public void 线程结束();

	@SimpleEvent
	public void 线程过程();

	@SimpleEvent
	public void 线程进度(int 值);

	@SimpleEvent
	public void 线程取消();
	
	////////////  方法  ////////////////
	
	@SimpleFunction
	void 开始取网络文件(String 目标网址);
	
	@SimpleFunction
	void 开始取网页源码(String 目标网址, String 参数后缀);
	
	@SimpleFunction
	void 开始发送网络数据(String 目标网址, String 参数, String 文本编码方式);
	
	@SimpleFunction
	void 开始发送网络数据4(String 目标网址, String 参数, String 文本编码方式);
	
	@SimpleFunction
	void 开始发送网络数据2(String 目标网址, int 端口, String 参数, String 文本编码方式);
	
	/**
	 * Unlike the other send functions, this one takes the request data as a u54c8u5e0cu8868 table
	 * instead of a string, and the implementation passes it straight to the network helper.
	 */
	@SimpleFunction
	void 开始发送网络数据3(String 目标网址, u54c8u5e0cu8868 参数, String 文本编码方式);
	
	@SimpleFunction
	void 开始取网页源码2(String 目标网址, String 参数后缀);
	
	@SimpleFunction
	String 取事件网址();
	
	@SimpleFunction
	public void 启动线程();

	@SimpleFunction
	public void 取消线程();
}

/*
 * Declares the serial port component contract that the implementation in this package fulfils:
 * send bytes, list device paths, open a path at a baud rate, close, and an event carrying received
 * bytes.
 */
package com.e4a.runtime.components.impl.android.u4e32u53e3u901au8bafu7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleObject

@SimpleComponent
public interface u4e32u53e3u901au8baf extends Component {

	/**
	 * 方法
	 */

	@SimpleFunction
	void 发送数据(byte[] data);


	@SimpleFunction
	String[] 取设备路径列表();


	@SimpleFunction
	boolean 打开串口(String path,int 波特率);


	@SimpleFunction
	void 关闭串口();

	/**
	 * 事件
	 */

	@SimpleEvent
	void 收到数据(byte[] 数据);


}

/*
 * Declares a component interface that needs the INTERNET permission: functions to start and stop
 * listening on a port, send a byte array to an address and port, and set the receive packet size,
 * plus an event that delivers received bytes with the sender's address and port.
 */
package com.e4a.runtime.components.impl.android.datagram;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * UDP组件，实现类使用DatagramSocket类开发。提供两个步骤：1、侦听绑定；2、发送数据。
 */
@UsesPermissions(permissionNames = "android.permission.INTERNET")
@SimpleObject
@SimpleComponent
public interface u6570u636eu62a5 extends Component {

	// 方法
	@SimpleFunction
	void 停止监听();

	@SimpleFunction
	void 发送数据(byte buffer[], String ipaddress, int port);

	@SimpleFunction
	void 开始监听(int port);


	// 事件定义(byte[] data, String ipaddress, int port)
	@SimpleEvent
	void 收到数据(byte data[], String byte2, int port);

	/**
	 * The implementation allocates a new receive buffer for every packet, so a new size applies
	 * from the next packet the listener waits for.
	 */
	@SimpleFunction
	void 置接收数据包大小(int size);
}

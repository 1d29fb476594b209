/*
 * Shared by the connection threads: the UUID string they both listen and connect with, their
 * message codes, and two helpers. 报告 sends the handler a Message whose what is the code and whose
 * Bundle holds the device's name and address under DEVICE and the bytes under DATA, each only when
 * non-null. 关闭 closes any Closeable and ignores null and IOException.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 蓝牙连接用的UUID (默认为串口服务), 以及连接线程报告给蓝牙组件的消息
 */
public class uuidUntil {

	public static String UUID = "00001101-0000-1000-8000-00805F9B34FB";

	// 消息代码, 与蓝牙组件的状态常量一致
	static final int CONNECT_FAIL = 4, CONNECT_SUCCEED_P = 5, CONNECT_SUCCEED_N = 6,
			RECEIVE_MSG = 7, SEND_MSG = 8, LOSE_CONNECT = 9;

	// 消息数据: 对方设备的名称与地址, 收发的字节
	static final String DEVICE = "device", DATA = "data";

	static void 报告(Handler handler, int what, BluetoothDevice device, byte[] data) {
		Message msg = handler.obtainMessage(what);
		Bundle bundle = new Bundle();
		if (device != null) {
			bundle.putStringArray(DEVICE, new String[] { device.getName(), device.getAddress() });
		}
		if (data != null) {
			bundle.putByteArray(DATA, data);
		}
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	static void 关闭(java.io.Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (java.io.IOException e) {
		}
	}
}

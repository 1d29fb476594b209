/*
 * Opens one outgoing RFCOMM connection to the given device with uuidUntil.UUID on its own thread,
 * and reports CONNECT_SUCCEED_P with the device on success. On an I/O failure it closes the socket
 * and reports CONNECT_FAIL, unless the thread was interrupted. interrupt closes the socket, which
 * ends a connect still in progress.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.util.UUID;

/**
 * 连接端: 以 uuidUntil.UUID 连接对方设备
 */
public class ConnectThread extends Thread {

	private final BluetoothDevice device;
	private final Handler handler;
	private BluetoothSocket socket;

	public ConnectThread(BluetoothDevice device, Handler handler, boolean isChat) {
		this.device = device;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuidUntil.UUID));
			socket.connect();
			uuidUntil.报告(handler, uuidUntil.CONNECT_SUCCEED_P, device, null);
		} catch (IOException e) {
			uuidUntil.关闭(socket);
			if (!isInterrupted()) {
				uuidUntil.报告(handler, uuidUntil.CONNECT_FAIL, null, null);
			}
		}
	}

	public BluetoothSocket getSocket() {
		return socket;
	}

	@Override
	public void interrupt() {
		super.interrupt();
		uuidUntil.关闭(socket);
	}
}

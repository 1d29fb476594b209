/*
 * Serves an established socket. run blocks on reads and reports each chunk as RECEIVE_MSG; when
 * the stream ends or fails, it closes the socket and reports LOSE_CONNECT, and this happens after
 * interrupt too. write runs on the caller's thread: it sends and flushes, then reports SEND_MSG
 * with the same array. A write failure closes the socket, which also ends the read loop.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.util.Arrays;

/**
 * 已连接: 读取对方发来的数据, 发送数据
 */
public class ConnectedThread extends Thread {

	private final BluetoothSocket socket;
	private final Handler handler;

	public ConnectedThread(BluetoothSocket socket, Handler handler) {
		this.socket = socket;
		this.handler = handler;
	}

	@Override
	public void run() {
		byte[] buffer = new byte[1024];
		try {
			for (int n; (n = socket.getInputStream().read(buffer)) >= 0;) {
				// Copying to n bytes gives each message its own array of exactly the size read,
				// e.g. 20 bytes from a 20-byte read, because the buffer is reused.
				uuidUntil.报告(handler, uuidUntil.RECEIVE_MSG, socket.getRemoteDevice(), Arrays.copyOf(buffer, n));
			}
		} catch (IOException e) {
		}
		uuidUntil.关闭(socket);
		uuidUntil.报告(handler, uuidUntil.LOSE_CONNECT, null, null);
	}

	public void write(byte[] data) {
		try {
			socket.getOutputStream().write(data);
			socket.getOutputStream().flush();
			uuidUntil.报告(handler, uuidUntil.SEND_MSG, socket.getRemoteDevice(), data);
		} catch (IOException e) {
			uuidUntil.关闭(socket);
		}
	}

	@Override
	public void interrupt() {
		super.interrupt();
		uuidUntil.关闭(socket);
	}
}

/*
 * Listens once, on its own thread, for an incoming RFCOMM connection under the adapter's name and
 * uuidUntil.UUID. On success it reports CONNECT_SUCCEED_N with the remote device and keeps the
 * socket for getSocket, which returns null until then. On an I/O failure it reports CONNECT_FAIL,
 * unless the thread was interrupted. The server socket is closed after the one accept either way.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.util.UUID;

/**
 * 被连接端: 以 uuidUntil.UUID 等待对方连接
 */
public class AcceptThread extends Thread {

	private final Handler handler;
	private final BluetoothAdapter adapter;
	private BluetoothServerSocket serverSocket;
	private BluetoothSocket socket;

	public AcceptThread(Handler handler, BluetoothAdapter adapter) {
		this.handler = handler;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		try {
			serverSocket = adapter.listenUsingRfcommWithServiceRecord(adapter.getName(), UUID.fromString(uuidUntil.UUID));
			socket = serverSocket.accept();
			uuidUntil.报告(handler, uuidUntil.CONNECT_SUCCEED_N, socket.getRemoteDevice(), null);
		} catch (IOException e) {
			if (!isInterrupted()) {
				uuidUntil.报告(handler, uuidUntil.CONNECT_FAIL, null, null);
			}
		} finally {
			uuidUntil.关闭(serverSocket);
		}
	}

	public BluetoothSocket getSocket() {
		return socket;
	}

	@Override
	public void interrupt() {
		// Closing the server socket makes a blocked accept throw. The interrupt flag set just
		// before it keeps run from reporting that as a failure.
		super.interrupt();
		uuidUntil.关闭(serverSocket);
		uuidUntil.关闭(socket);
	}
}

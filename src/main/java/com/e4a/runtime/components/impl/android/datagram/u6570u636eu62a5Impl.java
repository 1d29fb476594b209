/*
 * Listening starts a background thread that binds a DatagramSocket on the given port and loops
 * receiving packets. Each packet is trimmed to its real length, packed into a Bundle with the
 * sender's address and port, and posted to a Handler. The Handler raises the receive event on the
 * thread that created it. Sending reuses the same socket, so it only goes out after listening has
 * bound it. The caller and the thread share the socket and the started flag; stopping clears the
 * flag, closes the socket and interrupts the thread.
 */
package com.e4a.runtime.components.impl.android.datagram;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import obfuse.NPStringFog;

/**
 * UDP实现类。
 */
public class u6570u636eu62a5Impl extends ComponentImpl implements
	u6570u636eu62a5
{

	private DatagramSocket skt;
	private WaitClientThread waitThread;

	private boolean started = false;

	private int receiveSize = 1024;

	private class WaitClientThread extends Thread
	{
		private int port;

		WaitClientThread(int port)
		{
			this.port = port;
		}

		@Override
		public void run()
		{
			try
			{
				// If binding throws, started stays false, because starting always calls 停止监听
				// first, so the receive loop is skipped and the thread ends.
				skt = new DatagramSocket(port);

				// The flag is set before the interrupt check, so a stop that arrived while binding
				// still closes the socket just created.
				started = true;
				// 套接字建好之前已停止监听
				if (isInterrupted())
					停止监听();

			} catch (Exception ex)
			{
				ex.printStackTrace();
			}

			// Closing the socket from 停止监听 makes a blocked receive throw; the exception is printed
			// and this condition then ends the loop.
			while (started && !isInterrupted())
			{
				try
				{
					// The size is read on every pass. A datagram longer than the buffer is cut to
					// its length: with 1024, a 1500-byte datagram yields 1024 bytes.
					byte[] buff = new byte[取接收数据包大小()];

					DatagramPacket recvpkt = new DatagramPacket(buff,
							buff.length);

					skt.receive(recvpkt);

					// Only the received bytes are copied: a 20-byte datagram in a 1024-byte buffer
					// gives a 20-byte array.
					byte[] recvBuff = new byte[recvpkt.getLength()];
					System.arraycopy(buff, 0, recvBuff, 0, recvpkt.getLength());

					String ipaddress = 取IP地址(recvpkt.getAddress());
					int port = recvpkt.getPort();

					Message msg = new Message();
					Bundle data = new Bundle();

					data.putByteArray(NPStringFog.decode(""), recvBuff);
					data.putString(NPStringFog.decode(""), ipaddress);
					data.putInt(NPStringFog.decode(""), port);

					msg.setData(data);
					msg.what = u6570u636eu62a5Impl.RECEIVE_MSG;

					// The receive thread does not raise the event itself; it passes the data
					// through the Handler.
					mHandler.sendMessage(msg);
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Splits the string form of the address, which InetAddress formats as host name and literal
	 * address. It returns the second piece only when the split gives exactly two pieces, otherwise
	 * a fixed fallback string.
	 */
	private String 取IP地址(InetAddress addr)
	{
		String ip;
		// 主机名称 + IP
		String addressTmp[] = addr.toString().split(NPStringFog.decode(""));
		if (addressTmp.length == 2)
			ip = addressTmp[1];
		else
			ip = NPStringFog.decode("");
		return ip;
	}

	private static final int RECEIVE_MSG = 1;

	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == RECEIVE_MSG)
			{
				byte[] data = msg.getData().getByteArray(NPStringFog.decode(""));
				String ip = msg.getData().getString(NPStringFog.decode(""));
				int port = msg.getData().getInt(NPStringFog.decode(""));
				收到数据(data, ip, port);
			}
		}
	};

	public u6570u636eu62a5Impl(ComponentContainer container)
	{
		super(container);
	}

	private int 取接收数据包大小()
	{
		return receiveSize;
	}

	/*
	 * 停止侦听端口通讯 (non-Javadoc)
	 *
	 * @see com.e4a.runtime.components.impl.android.datagram.u6570u636eu62a5#
	 * 停止监听()
	 */
	@Override
	public void 停止监听()
	{
		// Cleared first so the receive loop stops even if closing fails.
		started = false;

		if (skt != null)
		{
			try
			{
				skt.close();
				// Nulled so a later send throws inside its own try and is silently dropped until
				// listening binds again.
				skt = null;
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		if (waitThread != null)
			waitThread.interrupt();
	}

	/*
	 * 向ip addr发送数据。参数buffer为字节数组。ip addr为目标IP地址
	 * (non-Javadoc)
	 *
	 * @see com.e4a.runtime.components.impl.android.datagram.u6570u636eu62a5#
	 * 发送数据(byte[], java.lang.String, int)
	 */
	@Override
	public void 发送数据(byte[] buff, String ip, int port)
	{
		try
		{
			DatagramPacket sendpkt = new DatagramPacket(buff, buff.length);
			// An empty ip is replaced by a fixed literal before resolution; getByName accepts host
			// names or address literals.
			sendpkt.setAddress(InetAddress.getByName((ip.equals(NPStringFog.decode("")) ? NPStringFog.decode(""): ip)));
			sendpkt.setPort(port);
			sendpkt.setData(buff);

			skt.send(sendpkt);

		} catch (Exception ex)
		{
		}
	}

	/*
	 * 侦听指定端口，接收数据事件
	 *
	 * @see
	 * com.e4a.runtime.components.impl.android.datagram.u6570u636eu62a5#开始监听
	 * (int)
	 */
	@Override
	public void 开始监听(int port)
	{
		// Stopping first releases any earlier thread and socket so the port can be bound again.
		停止监听();
		waitThread = new WaitClientThread(port);
		waitThread.start();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.e4a.runtime.components.impl.android.datagram.u6570u636eu62a5#
	 * 收到数据(byte[], java.lang.String, int)
	 */
	@Override
	public void 收到数据(byte[] buff, String ip, int port)
	{
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), buff, ip, port);
	}

	/*
	 * 设置接收数据缓冲区大小（默认1024byte)。不够用可调大，根据需要可调小提升效率
	 * (non-Javadoc)
	 *
	 * @see com.e4a.runtime.components.impl.android.datagram.u6570u636eu62a5#
	 * 置接收数据包大小(int)
	 */
	@Override
	public void 置接收数据包大小(int size)
	{
		// No range check is made; the value is used as the array length on the next receive.
		receiveSize = size;
	}

}

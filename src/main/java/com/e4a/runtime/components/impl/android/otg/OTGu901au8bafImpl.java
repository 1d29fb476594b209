/*
 * Wraps a USB serial driver as a component: the constructor builds the driver from the activity's
 * USB system service, 设置参数 configures the line, 发送数据 writes bytes and 打开设备 starts a background
 * reader. The reader polls the driver while isOpen is true and posts each chunk to the handler,
 * which raises 收到数据 on the thread that created the component. 关闭设备 clears isOpen, which ends the
 * reader loop.
 */
package com.e4a.runtime.components.impl.android.otg;

import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import obfuse.NPStringFog;

public class OTGu901au8bafImpl extends ComponentImpl implements OTGu901au8baf {

	/**
	 * Static, so all instances share the driver made by the most recent constructor.
	 */
	private static CH34xUARTDriver driver;
	private static final String ACTION_USB_PERMISSION = "";
	/**
	 * Volatile so the reader thread sees the false written by 关闭设备 and leaves its loop.
	 */
	private volatile boolean isOpen;
	public byte[] writeBuffer;
	public byte[] readBuffer;

	public OTGu901au8bafImpl(ComponentContainer container) {
		super(container);

		driver = new CH34xUARTDriver((UsbManager) mainActivity.getContext()
				.getSystemService(NPStringFog.decode("")), mainActivity.getContext(), NPStringFog.decode(""));
		writeBuffer = new byte[512];
		readBuffer = new byte[512];

		isOpen = false;
	}

	@Override
	public void 设置参数(int 波特率, int 字节长度, int 停止位为) {
		if (driver != null)
			driver.SetConfig(波特率, (byte) 字节长度,
					(byte) 停止位为, (byte) 0, (byte) 0);
	}

	@Override
	public int 发送数据(byte[] 发送内容) {
		return driver != null ? driver.WriteData(发送内容, 发送内容.length) : 0;
	}

	@Override
	public void 关闭设备() {
		if (driver != null)
			driver.CloseDevice();
		isOpen = false;
	}

	@Override
	public boolean 打开设备() {
		// Returns false when already open, so a second call never starts a second reader thread.
		if (isOpen == false) {
			if (!driver.ResumeUsbList()) {
				return false;
			}
			if (!driver.UartInit()) {
				return false;
			} else {
				// Set before the thread starts, since the loop exits at once if it reads false.
				isOpen = true;
				new readThread().start();
			}
			return true;
		}
		return false;
	}


	@Override
	public boolean 是否支持OTG() {
		return driver != null ? driver.UsbFeatureSupported() : false;
	}

	@Override
	public byte[] 到字节集(String 十六进制) {
		if (十六进制 != null) {
			char[] octet = 十六进制.toCharArray();
			// one extra slot for the padding digit of an odd-length input
			char[] hex = new char[octet.length + 1];

			int l = 0;
			for (int i = 0; i < octet.length; i++) {
				if (octet[i] != ' ') {
					hex[l++] = octet[i];
				}
			}

			// Odd counts are padded with the zeroed slot, and any non-hex character also counts as
			// 0; "A 1B" keeps A,1,B, pads to four digits 10,1,11,0 and gives bytes 0xA1 and 0xB0.
			l = (l % 2 == 0 ? l : (l + 1));
			if (l == 0) return new byte[0];
			int[] convertHex = new int[l];
			convertHex[convertHex.length - 1] = 0;

			for (int i = 0; i < l; i++) {
				if (hex[i] >= '0' && hex[i] <= '9')
					convertHex[i] = hex[i] - '0';
				else if (hex[i] >= 'a' && hex[i] <= 'f')
					convertHex[i] = hex[i] - 'a' + 10;
				else if (hex[i] >= 'A' && hex[i] <= 'F')
					convertHex[i] = hex[i] - 'A' + 10;
			}

			byte[] strContent = new byte[l / 2];
			for (int i = 0; i < l / 2; i++) {
				strContent[i] = (byte) (convertHex[2 * i] * 16 + convertHex[2 * i + 1]);
			}

			return strContent;
		}
		return new byte[0];
	}

	@Override
	public String 到十六进制(byte[] 字节集, int 长度) {
		String string = new String();
		if (字节集 != null) {
			for (int i = 0; i < 长度; i++) {
				// Negative bytes get 256 added, so -1 prints as ff; a one-digit result gets a
				// prefix string, each byte gets a suffix, and 长度 must not exceed the array length.
				string += (Integer.toHexString(字节集[i] < 0 ? 字节集[i] + 256 : 字节集[i]).length() == 1 ? (NPStringFog.decode("") + Integer.toHexString(字节集[i] < 0 ? 字节集[i] + 256 : 字节集[i])) : Integer
						.toHexString(字节集[i] < 0 ? 字节集[i] + 256 : 字节集[i])) + (NPStringFog.decode(""));

			}
		} else {
			string = (NPStringFog.decode(""));
		}

		return string;
	}


	private class readThread extends Thread {
		@Override
		public void run() {
			byte[] buffer = new byte[512];

			while (true) {
				Message msg = Message.obtain();
				if (!isOpen) {
					break;
				}

				int length = driver.ReadData(buffer, 512);
				if (length > 0) {
					// Copies the chunk because buffer is reused by the next read while the message
					// is still queued.
					byte[] bytes = new byte[length];
					System.arraycopy(buffer, 0, bytes, 0, length);
					Bundle data = new Bundle();
					data.putByteArray(NPStringFog.decode(""), bytes);
					msg.setData(data);
					handler.sendMessage(msg);
				}
			}
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			byte[] data = msg.getData().getByteArray(NPStringFog.decode(""));
			收到数据(data);
		}
	};

	@Override
	public void 收到数据(byte[] 收到内容) {
		// 本方法参数说明：
		//  参数1 ( byte[] 类型 ),名称为：收到内容
		// 本方法的备注说明: 从连接点收取到的实时数据
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 收到内容);
	}
}

/*
 * Exposes an android_serialport_api SerialPort as a component. 打开串口 calls 关闭串口, opens the path at
 * the baud rate and starts a ReadThread. The thread posts each non-empty chunk it reads to
 * mHandler, whose handleMessage calls 收到数据 to dispatch the event. 发送数据 writes to the open port.
 */
package com.e4a.runtime.components.impl.android.u4e32u53e3u901au8bafu7c7bu5e93;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import android_serialport_api.SerialPort;
import android_serialport_api.SerialPortFinder;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import obfuse.NPStringFog;

public class u4e32u53e3u901au8bafImpl extends ComponentImpl implements 
																										u4e32u53e3u901au8baf {



	public u4e32u53e3u901au8bafImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 发送数据(byte[] data) {
		// With no open port the data is dropped, and a write failure is only printed.
		if(sp!=null){
			try {	
					mOutputStream=(FileOutputStream) sp.getOutputStream();
					mOutputStream.write(data);
				} catch (IOException e) {
				e.printStackTrace();
				}
		}		
	}



	@Override
	public String[] 取设备路径列表() {
		SerialPortFinder serialPortFinder=new SerialPortFinder();
		return serialPortFinder.getAllDevicesPath();
	}
	public SerialPort sp=null;


	@Override
	public boolean 打开串口(String path,int 波特率) {
		// Reopening thus stops the previous reader and releases the previous port first.
		关闭串口();
		try {
			sp=new SerialPort(new File(path), 波特率, 0);
		} catch (SecurityException e) {
			e.printStackTrace();
			sp=null;
		}
		catch (IOException e) {
			e.printStackTrace();
			sp=null;
		}
		boolean opened=false;
		if(sp!=null){
			// 先取输入流再启动读线程，否则线程可能读到空流而退出
			mInputStream=(FileInputStream) sp.getInputStream();
			mReadThread=new ReadThread();
			mReadThread.start();
			opened=true;
		}
		return opened;
	}



	@Override
	public void 关闭串口() {
		if(mReadThread!=null){
			// This only sets the flag the loop checks before each read; the thread ends once its
			// current read returns or throws.
			mReadThread.interrupt();
			mReadThread=null;
		}
		if(sp!=null){
			sp.close();
			sp=null;
		}
	}

	public ReadThread mReadThread;  
	public FileOutputStream mOutputStream;  
	public FileInputStream mInputStream;
	@Override  
	public void 收到数据(byte[] data) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),data);
	}

	private class ReadThread extends Thread {  
        @Override  
        public void run() {  
            super.run();  
            while(!isInterrupted()) {    
                int size;  
                try {  
                    byte[] buffer = new byte[1024];
                    if (mInputStream == null) return;  
                    // read blocks until bytes arrive; a result of 0 or -1 posts nothing and the
                    // loop reads again.
                    size = mInputStream.read(buffer);  
                    if (size > 0) {    
                    	// E.g. a 5-byte read gives a 5-element array, so the event never sees the
                    	// rest of the 1024-byte buffer.
                    	byte[] data=new byte[size];                
                    	System.arraycopy(buffer, 0, data, 0, size);
                    	Bundle bundle=new Bundle();
                    	bundle.putByteArray(NPStringFog.decode(""), data);
                        Message msg = new Message();
                        msg.setData(bundle);
                        msg.what=1; 
                        mHandler.sendMessage(msg);    
                    }    
                } catch (IOException e) {  
                    e.printStackTrace();  
                    return;  
                }  
            }  
        }  
    }
	/**
	 * Bound to the looper of the thread that constructs the component, so 收到数据 runs there, not on
	 * the reader thread.
	 */
	private Handler mHandler = new Handler() {  
        @Override    
        public void handleMessage(Message msg) {  
        	if(msg.what==1){
        	Bundle bundle=msg.getData();     
			收到数据(bundle.getByteArray(NPStringFog.decode("")));  
        	}        		
        }


    };

}

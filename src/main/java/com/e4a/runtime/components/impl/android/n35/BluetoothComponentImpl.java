/*
 * Wraps the platform Bluetooth adapter as a component whose methods switch Bluetooth on, list
 * paired devices, search, connect, send and disconnect, and whose results come back as named
 * events through EventDispatcher. Search results arrive through a BroadcastReceiver registered in
 * the constructor. The connection threads post numbered messages to mHandler, which installs the
 * live socket, starts the data thread and raises the connect, receive, send and disconnect events.
 * The device lists, the socket and the three thread references are state shared by these paths.
 * Results of the enable and discoverable requests return through onActivityResult as codes 1 to 4.
 */
package com.e4a.runtime.components.impl.android.n35;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.impl.android.n35.bluetooth.AcceptThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectedThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.uuidUntil;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.ArrayVariant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import obfuse.NPStringFog;

public class BluetoothComponentImpl extends ComponentImpl implements BluetoothComponent,mainActivity.OnActivityResultListener,mainActivity.OnDestroyListener {

	/**
	 * Each new ConnectThread receives this flag; 置工作模式 sets it, and mode 1 also starts the
	 * listening thread.
	 */
	private boolean isChat;       //是否处于聊天模式
	BluetoothAdapter bluetoothAdapter = null;  
	private BroadcastReceiver mReceiver;    //广播接收者（监听蓝牙事件）
	/**
	 * Discovery broadcasts append to this list, and 搜索设备 replaces it with an empty one;
	 * bondedDevices is refilled by 取已配对设备 and marks found devices as paired.
	 */
	List<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();  //搜索到的设备
	List<BluetoothDevice> bondedDevices = new ArrayList<BluetoothDevice>(); //已配对的设备
	/**
	 * Set only inside mHandler after a success message and cleared by 断开连接; a non-null socket is
	 * what 发送数据 and the two connected-device getters test.
	 */
	BluetoothSocket socket;              //连接的蓝牙套接字
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	private static final int BLUETOOH_DISCOVER = 333;//可发现按钮的回调标志
	private static final int BLUETOOH_OPEN = 222;//打开蓝牙的回调标志
	ConnectedThread connectedThread;
	ConnectThread connectThread;
	AcceptThread acceptThread;
	private String devicename = NPStringFog.decode("");  //设备名称
	private String deviceaddress = NPStringFog.decode("");  //设备地址


	//蓝牙设置完毕 事件
	public void 蓝牙设置完毕 (int 设置结果){
		EventDispatcher.dispatchEvent(this,NPStringFog.decode(""),设置结果);
	}

	//器件构造方法 并 监听事件回调
	public BluetoothComponentImpl(ComponentContainer container) {
		// getDefaultAdapter returns null on hardware without Bluetooth, which 是否存在 reports.
		super(container);

		//初始化变量
		bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
		//注册监听广播
		broadcast();
		mainActivity.getContext().addOnActivityResultListener(this);
		mainActivity.getContext().addOnDestroyListener(this);
	}

	//窗口销毁时注销广播接收者
	@Override
	public void onDestroy() {
		mainActivity.getContext().unregisterReceiver(mReceiver);
	}

	//监听广播
	public void broadcast(){
		// One receiver is registered under three filters, so onReceive must branch on the action
		// string.
		mReceiver=new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action=intent.getAction();
				if(action.equals(NPStringFog.decode(""))){

					BluetoothDevice device = intent.getParcelableExtra(NPStringFog.decode(""));		//获取到设备对象
					// Every broadcast appends, so a device reported twice appears twice; paired is
					// true only if 取已配对设备 put the device in bondedDevices.
					foundDevices.add(device);
					boolean paired = false;
					if(bondedDevices.contains(device)){

						paired = true;
					}
					/*分别为：设备名称、设备地址、是否为曾配对过的设备*/
					发现设备(device.getName(),device.getAddress(),paired);

					// The handler cases for these three messages do nothing, so the search events
					// are raised directly from the receiver.
					mHandler.sendEmptyMessage(FOUND_DEVICE);
				}
				else if(action.equals(NPStringFog.decode("")))
				{
					mHandler.sendEmptyMessage(START_DISCOVERY);
				}
				else if (action.equals(NPStringFog.decode("")))
				{
					mHandler.sendEmptyMessage(FINISH_DISCOVERY);
				}
			}
		};

		IntentFilter filter1=new IntentFilter(NPStringFog.decode(""));
		IntentFilter filter2=new IntentFilter(NPStringFog.decode(""));
		IntentFilter filter3=new IntentFilter(NPStringFog.decode(""));

		mainActivity.getContext().registerReceiver(mReceiver, filter1);
		mainActivity.getContext().registerReceiver(mReceiver, filter2);
		mainActivity.getContext().registerReceiver(mReceiver, filter3);
	}

	//蓝牙或可发现按钮被点击时回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// resultCode is mapped to a setup code: for BLUETOOH_OPEN, RESULT_OK gives 1 and anything
		// else 2.
		switch (requestCode)
		{
		case BLUETOOH_OPEN://点击蓝牙
			if (resultCode == Activity.RESULT_OK) {
				//蓝牙设置完毕 
				蓝牙设置完毕(1);//用户手动选择允许打开蓝牙

			} else {
				//蓝牙设置完毕 
				蓝牙设置完毕(2);//用户手动选择取消打开蓝牙
			}
			break;
		case BLUETOOH_DISCOVER: //点击可发现
			// This must equal 120 exactly; any other value, including RESULT_OK (-1), yields code
			// 4.
			if (resultCode == 120) {
				//蓝牙设置完毕 
				蓝牙设置完毕(3);//用户手动选择允许可被其他设备发现
			} else {
				//蓝牙设置完毕 
				蓝牙设置完毕(4);//用户手动选择取消可被其他设备发现
			}
			break;
		}
	}

//停止搜索 子过程
@Override
public void 停止搜索 () {
	bluetoothAdapter.cancelDiscovery();
}


//关闭蓝牙 子过程
@Override
public void 关闭蓝牙 () {
	if(bluetoothAdapter!=null)
	{
		bluetoothAdapter.disable();
	}
}


//连接设备 子过程
@Override
public void 连接设备 (String 设备地址) {
	// 没有搜索到的设备时，从已配对设备中查找
	if (foundDevices == null || foundDevices.size() <= 0) {
		if (bondedDevices == null || bondedDevices.size() <= 0) {
			return;
		}
		// A linear search by address where only the first match connects; if no address matches,
		// nothing starts and no event fires.
		for (int i = 0; i < bondedDevices.size(); i += 1) {
			BluetoothDevice device = bondedDevices.get(i);
			if (设备地址.equals(device.getAddress())) {
				// Discovery is cancelled first because a running search slows down a new
				// connection.
				bluetoothAdapter.cancelDiscovery();
				// 创建连接线程
				connectThread = new ConnectThread(device, mHandler, isChat);
				connectThread.start();
				break;
			}
		}
	} else {
		// When the last search found anything, bondedDevices is not consulted, so the address must
		// belong to a device seen in that search.
		for (int i = 0; i < foundDevices.size(); i += 1) {
			BluetoothDevice device = foundDevices.get(i);
			if (设备地址.equals(device.getAddress())) {
				bluetoothAdapter.cancelDiscovery();
				// 创建连接线程
				connectThread = new ConnectThread(device, mHandler, isChat);
				connectThread.start();
				break;
			}
		}
	}

}


//发送数据 子过程
@Override
public void 发送数据 (byte[] 数据) {
	// socket and connectedThread are set together in mHandler and cleared together in 断开连接, so a
	// non-null socket means the writer thread exists.
	if(socket!=null)
	{
		connectedThread.write(数据);
	}

}


//取已连接设备名称 子程序
@Override
public String 取已连接设备名称 () {
	if(socket==null) return NPStringFog.decode("");
	return socket.getRemoteDevice().getName();
}


//取已连接设备地址 子程序
@Override
public String 取已连接设备地址 () {
	if(socket==null) return NPStringFog.decode("");
	return socket.getRemoteDevice().getAddress();
}


//取已配对设备 子程序
@Override
public u96c6u5408 取已配对设备 () {
	//获取已配对蓝牙设备
	Set<BluetoothDevice> device = bluetoothAdapter.getBondedDevices(); 
	// The list is rebuilt on each call, so devices unpaired since the last call drop out.
	bondedDevices=new ArrayList<BluetoothDevice>();
	u96c6u5408 list=new u96c6u5408();
	if(device.size()>0){   //存在已配对蓝牙设备
		for(Iterator<BluetoothDevice> it=device.iterator();it.hasNext();)
		{
			BluetoothDevice btd=it.next();
			bondedDevices.add(btd);
			//添加项目(项目文本)
			list.加入项目(ArrayVariant.getArrayVariant(new String[]{btd.getName(),btd.getAddress()}));
		}
	}
	return list;
}


//取本机名称 子程序
@Override
public String 取本机名称 () {
	return bluetoothAdapter.getName();
}


//取本机地址 子程序
@Override
public String 取本机地址 () {
	return bluetoothAdapter.getAddress();
}


//开启蓝牙 子过程
@Override
public void 开启蓝牙 () {
	Intent enableBtIntent = new Intent(NPStringFog.decode(""));
	mainActivity.getContext().startActivityForResult(enableBtIntent, BLUETOOH_OPEN);
}


//打开蓝牙设置 子过程
@Override
public void 打开蓝牙设置 () {
	//打开蓝牙设置界面
	Intent intent = new Intent(NPStringFog.decode(""));
	mainActivity.getContext().startActivity(intent);
}


//搜索设备 子过程
@Override
public void 搜索设备 () {
	// Paired devices are refreshed first so the paired flag on found devices is current;
	// cancelling before starting restarts any search already running.
	取已配对设备();
	bluetoothAdapter.cancelDiscovery();
	bluetoothAdapter.startDiscovery();
	// Earlier results are dropped so 连接设备 only matches devices from the new search.
	foundDevices= new ArrayList<BluetoothDevice>();
}


///断开连接 子过程
@Override
public void 断开连接 () {
	// The socket is closed before the threads are interrupted; nulling every reference makes later
	// sends do nothing until a new connection succeeds.
	if(socket!=null)
	{
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		socket=null;
	}
	try{
		if(connectThread!=null){
			connectThread.interrupt();
			connectThread=null;
		}
		if(connectedThread!=null){
			connectedThread.interrupt();
			connectedThread=null;
		}
		if(acceptThread!=null){
			acceptThread.interrupt();
			acceptThread=null;
		}
	}
	catch(Exception e){
		e.printStackTrace();
	}

}


//是否存在 属性
@Override
public boolean 是否存在 () {
	// Most other members call the adapter directly, so this is the check to make before using
	// them.
	return bluetoothAdapter!=null;
}


//是否已开启 属性
@Override
public boolean 是否已开启 () {
	return bluetoothAdapter.isEnabled();
}


//UUID 属性
@Override
public void 置UUID (String 字符串) {
	// A static field, so the value is shared by every instance of this component.
	uuidUntil.UUID=字符串;
}


//可被发现 子过程
@Override
public void 置可被发现 () {
	Intent discoverableIntent = new Intent(NPStringFog.decode(""));
	mainActivity.getContext().startActivityForResult(discoverableIntent,BLUETOOH_DISCOVER);
}


//工作模式 属性
@Override
public void 置工作模式 (int 模式) {
	// Only mode 1 starts an AcceptThread, and each such call starts a new one and replaces the
	// reference; other modes only clear the flag.
	if(模式==1){
		isChat=true;
		acceptThread = new AcceptThread(mHandler, bluetoothAdapter);
		acceptThread.start();
	}else{
		isChat=false;
	}

}


//本机名称 属性写
@Override
public boolean 置本机名称 (String 本机名称) {
	// Returns the adapter's own success flag for the rename.
	return bluetoothAdapter.setName(本机名称);
}


/*发现设备 事件：
参数：
	设备名称：搜索到的设备名称
	设备地址：搜索到的设备地址
	记录：记录值为真则为曾配对过的设备，值为否则为不是曾配对过的设备
 */
public void 发现设备 (final String 设备名称,final String 设备地址,final boolean 已配对设备){
	// Event arguments follow the order name, address, then whether the device was already paired.
	EventDispatcher.dispatchEvent(this,NPStringFog.decode(""),
			设备名称,设备地址,已配对设备);
}


/*发送完毕 事件：发送数据完毕之后会触发此事件
参数：
	传输数据：传输完毕的数据。（此数据为byte类型）
	设备名称：连接设备名称
	设备地址：连接设备地址
 */

public void 发送完毕 (final byte[] 已完成发送的数据,final String 设备名称,final String 设备地址){
	EventDispatcher.dispatchEvent(this,NPStringFog.decode(""),
			已完成发送的数据,设备名称,设备地址);
}



/*收到数据 事件：收到数据时会触发此事件
参数：当前收到数据的设备名称和设备地址
	收到的数据：收到的字节数据
 */
public void 收到数据 (final byte[] 收到的数据,final String 设备名称,final String 设备地址){
	EventDispatcher.dispatchEvent(this,NPStringFog.decode(""),
			收到的数据,设备名称,设备地址);
}



//连接完毕 事件
//参数：是否成功（逻辑型），连接设备名称，连接设备地址，1,为连接端，2为接收端
public void 连接完毕(final boolean 是否成功,final String 设备名字,final String 设备地址,final int 模式){
	// The last argument is 1 for the connecting side, 2 for the accepting side and 0 on failure.
	EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 是否成功, 设备名字, 设备地址, 模式);
}


//连接断开 事件
public void 连接断开 (){
	EventDispatcher.dispatchEvent(this,NPStringFog.decode(""));
}

//蓝牙状态常量
private static final int
//搜索到设备:1
FOUND_DEVICE = 1,
		//开始搜索:2
		START_DISCOVERY = 2,
		//搜索完毕:3
		FINISH_DISCOVERY = 3,
		//连接失败
		CONNECT_FAIL = 4,
		//连接成功(连接端)
		CONNECT_SUCCEED_P = 5,
		//连接成功(被连接端)
		CONNECT_SUCCEED_N = 6,
		//接收到消息
		RECEIVE_MSG = 7,
		//发送的消息
		SEND_MSG = 8,
		//失去连接
		LOSE_CONNECT = 9;

//注册消息
@SuppressLint("HandlerLeak") 
private Handler mHandler = new Handler() {

	@Override
	public void handleMessage(Message msg) {
		// Messages come from the receiver and the three connection threads; handleMessage runs on
		// the thread whose Looper was current when the component was constructed.
		switch (msg.what) {
		case FOUND_DEVICE:
			//发现设备
			break;
		case START_DISCOVERY:
			//开始搜索
			break;
		case FINISH_DISCOVERY:
			//搜索完毕
			break;
		// On an outgoing success the listener is interrupted, the socket is taken from
		// connectThread, and a ConnectedThread is started before the event is raised.
		case CONNECT_SUCCEED_P://连接成功
			 {
			 	//取消被连接进程
				if(acceptThread!=null)
					acceptThread.interrupt();
				socket=connectThread.getSocket();
				// 创建数据连接与传输线程
				connectedThread = new ConnectedThread(socket, mHandler);
				//启动连接线程。
				connectedThread.start();
				// The bundle holds a string array of name then address, read as strs[0] and
				// strs[1].
				Bundle bundle=msg.getData();
				//得到连接的设备（设备名称与设备地址）
				String[] strs = bundle.getStringArray(NPStringFog.decode(""));
				//连接完毕
				连接完毕 (true, strs[0], strs[1], 1);
			}

			break;
		// The incoming case mirrors the outgoing one: it stops connectThread and takes its socket
		// from acceptThread.
		case CONNECT_SUCCEED_N://连接成功
			{
				
				if(connectThread!=null)
					connectThread.interrupt();
				
				socket=acceptThread.getSocket();
				// 创建数据连接与传输线程
				connectedThread = new ConnectedThread(socket, mHandler);
				//启动连接线程。
				connectedThread.start();
				Bundle bundle=msg.getData();
				//得到连接的设备（设备名称与设备地址）
				String[] strs = bundle.getStringArray(NPStringFog.decode(""));
				//连接完毕
				连接完毕 (true, strs[0], strs[1], 2);
			}
			break;
		case CONNECT_FAIL:
			//连接完毕
			连接完毕 (false, NPStringFog.decode(""), "", 0);
			break;
		case RECEIVE_MSG://收到数据
			 {
				// Receive and send messages both carry the bytes and a {name, address} array from
				// the data thread.
				byte[] data = msg.getData().getByteArray(NPStringFog.decode(""));
				 String[] strs = msg.getData().getStringArray(NPStringFog.decode(""));
				// 收到数据
				 收到数据 (data, strs[0], strs[1]);
			}

			break;
		case SEND_MSG://发送完毕
			 {
				byte[] data = msg.getData().getByteArray(NPStringFog.decode(""));
				 String[] strs = msg.getData().getStringArray(NPStringFog.decode(""));
				// 发送完毕
				 发送完毕 (data, strs[0], strs[1]);
			}

			break;
		case LOSE_CONNECT://连接断开
			 // Only the event is raised here; socket and thread references stay set until 断开连接 is
			 // called.
			 连接断开 ();
			break;
		default:
			break;
		}
	}

};

}

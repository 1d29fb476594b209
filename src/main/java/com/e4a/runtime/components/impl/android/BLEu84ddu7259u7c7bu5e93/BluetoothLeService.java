/*
 * Runs a bound Android service that holds at most one GATT client to a BLE device and turns GATT
 * callbacks into broadcast Intents. A client binds through LocalBinder and calls initialize() to
 * obtain the adapter, then connect(). The connect callback starts service discovery. After
 * discovery, the read, write, notification and property methods look up characteristics by service
 * and characteristic UUID strings. Those calls return at once, and their results arrive later as
 * broadcasts carrying the value, a 1/2 outcome code and the UUIDs. mBluetoothGatt and
 * mBluetoothDeviceAddress are shared by every method, and unbinding calls close().
 */
package com.e4a.runtime.components.impl.android.BLEu84ddu7259u7c7bu5e93;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.List;
import java.util.UUID;

import obfuse.NPStringFog;

/**
 * 蓝牙服务类，用于BLE设备通讯
 */
@SuppressLint("NewApi")
public class BluetoothLeService extends Service {
	public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	public final static String ACTION_DATA_CHANGED = "com.example.bluetooth.le.ACTION_DATA_CHANGED";
	public final static String ACTION_DATA_WRITE = "com.example.bluetooth.le.ACTION_DATA_WRITE";
	public final static String ACTION_DATA_READ = "com.example.bluetooth.le.ACTION_DATA_READ";
	public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";//返回数据
	public final static String EXTRA_DATA2 = "com.example.bluetooth.le.EXTRA_DATA2";//返回操作结果：1成功 2失败
	public final static String SERVICE_UUID = "com.example.bluetooth.le.SERVICE_UUID";//返回服务uuid
	public final static String CHARA_UUID = "com.example.bluetooth.le.CHARA_UUID";//返回特征uuid

	private final static int STATE_DISCONNECTED 		= 0; //未连接
	private final static int STATE_CONNECTING 			= 1; //正在连接
	private final static int STATE_CONNECTED 			= 2; //已连接

	/**
	 * Set to STATE_CONNECTING when a connect request is issued, and to CONNECTED or DISCONNECTED
	 * by onConnectionStateChange; any other state reported by the stack leaves it unchanged.
	 */
	private int mConnectionState = STATE_DISCONNECTED;

	private Handler handler = new Handler();
	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * The single GATT client; null before the first connect and after close(). The GATT operations
	 * below return early, or return null, while it is null.
	 */
	private BluetoothGatt mBluetoothGatt;
	/**
	 * Kept after close() so connect() can compare against it, though the reconnect path also
	 * requires mBluetoothGatt to be non-null.
	 */
	private String mBluetoothDeviceAddress;
	//客户端特征配置描述符 0x2902，订阅写入它
	private final static UUID CLIENT_CHARACTERISTIC_CONFIG = new UUID(0x0000290200001000L, 0x800000805f9b34fbL);
	/**
	 * 发送广播
	 */
	private void broadcastUpdate(final String action) {
		// Bare notification with no extras, used for connection and discovery events.
		final Intent intent = new Intent(action);
		sendBroadcast(intent);
	}

	private void broadcastUpdate(final String action,int result) {
		final Intent intent = new Intent(action);
		// Outcome code only (1 success, 2 failure); write completions use this form, so they carry
		// no value or UUIDs.
		intent.putExtra(NPStringFog.decode(""), result);
		sendBroadcast(intent);
	}

	private void broadcastUpdate(final String action,final BluetoothGattCharacteristic characteristic) {
		final Intent intent = new Intent(action);
		// getValue() returns the bytes cached on the characteristic object, so a notify broadcast
		// carries the data just received.
		byte[] cha_value = characteristic.getValue();
		intent.putExtra(NPStringFog.decode(""), cha_value);
		BluetoothGattService service = characteristic.getService();
		// UUIDs travel as strings so a receiver can tell which characteristic the bytes belong to
		// without holding a GATT reference.
		intent.putExtra(NPStringFog.decode(""), service.getUuid().toString());
		intent.putExtra(NPStringFog.decode(""), characteristic.getUuid().toString());
		sendBroadcast(intent);
	}
	/**
	 * Same as the three-argument form plus the 1/2 result code; read completions use it, so a
	 * failed read still names its characteristic.
	 */
	private void broadcastUpdate(final String action,final BluetoothGattCharacteristic characteristic,int result) {
		final Intent intent = new Intent(action);
		byte[] cha_value = characteristic.getValue();
		intent.putExtra(NPStringFog.decode(""), cha_value);
		intent.putExtra(NPStringFog.decode(""), result);
		BluetoothGattService service = characteristic.getService();
		intent.putExtra(NPStringFog.decode(""), service.getUuid().toString());
		intent.putExtra(NPStringFog.decode(""), characteristic.getUuid().toString());
		sendBroadcast(intent);
	}
	/**
	 * 注册监听
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		/**
		 * 连接状态改变
		 */
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
											int newState) {
			String intentAction;
			// Announce the connection first, then start discovery; services are only usable after
			// onServicesDiscovered reports success.
			if(newState == BluetoothProfile.STATE_CONNECTED){
				intentAction = NPStringFog.decode("");
				mConnectionState = STATE_CONNECTED;
				broadcastUpdate(intentAction);
				// Discovery is asynchronous, and its completion comes back through
				// onServicesDiscovered.
				mBluetoothGatt.discoverServices();
			}else if(newState == BluetoothProfile.STATE_DISCONNECTED){
				// The GATT object is not closed here, so a later connect() with the same address
				// can reuse it.
				intentAction = NPStringFog.decode("");
				mConnectionState = STATE_DISCONNECTED;
				broadcastUpdate(intentAction);
			}
		}
		/**
		 * 服务发现
		 */
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// A failed discovery sends no broadcast, so a client waiting for the discovered event
			// gets no signal on failure.
			if(status == BluetoothGatt.GATT_SUCCESS){
				broadcastUpdate(NPStringFog.decode(""));
			}
		}
		/**
		 * 读取特征值返回数据
		 */
		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
										 BluetoothGattCharacteristic characteristic, int status) {
			// Read completions always broadcast: 1 for GATT_SUCCESS, 2 for any other status.
			if(status == BluetoothGatt.GATT_SUCCESS){
				broadcastUpdate(NPStringFog.decode(""), characteristic, 1);
			}else{
				broadcastUpdate(NPStringFog.decode(""), characteristic, 2);
			}
		}
		/**
		 * 写入特征值结果返回
		 */
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
										  BluetoothGattCharacteristic characteristic, int status) {
			if(status == BluetoothGatt.GATT_SUCCESS){
				broadcastUpdate(NPStringFog.decode(""), 1);
			}else{
				broadcastUpdate(NPStringFog.decode(""), 2);
			}
		}
		/**
		 * notify返回的数据
		 */
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
											BluetoothGattCharacteristic characteristic) {
			// Arrives only after setCharacteristicNotification enabled it; the callback has no
			// status, so no result code is attached.
			broadcastUpdate(NPStringFog.decode(""), characteristic);
		}
	};

	/**
	 * One binder instance is returned to every client.
	 */
	private final IBinder mBinder = new LocalBinder();

	/**
	 * 用于绑定服务的Binder
	 */
	public class LocalBinder extends Binder {
		/**
		 * Gives bound clients in the same package a direct reference to the service.
		 */
		BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Unbinding releases the GATT client, so after rebinding, connect() takes the new-device
		// path because mBluetoothGatt is null.
		close();
		return super.onUnbind(intent);
	}

	/**
	 * 初始化
	 */
	public boolean initialize() {
		// The manager is cached across calls, but the adapter is re-read every time. connect and
		// the GATT operations refuse to run until this has returned true.
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) getSystemService(NPStringFog.decode(""));
			if (mBluetoothManager == null) {
				return false;
			}
		}

		mBluetoothAdapter = mBluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			return false;
		}

		return true;
	}

	/**
	 * 发起连接
	 * @param address 设备地址
	 */
	public boolean connect(final String address) {
		//地址为空则返回
		if (mBluetoothAdapter == null || address == null) {
			return false;
		}
		//如果是之前连接过的设备，则重连
		if (mBluetoothDeviceAddress != null && address.equals(mBluetoothDeviceAddress)
				&& mBluetoothGatt != null) {
			// Same address with a live GATT object: it is reused through connect() rather than a
			// new client being opened.
			if (mBluetoothGatt.connect()) {
				mConnectionState = STATE_CONNECTING;
				return true;
			} else {
				return false;
			}
		}
		//新设备则调用连接方法
		final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			return false;
		}
		// The previous client is released before a new one is opened, so at most one GATT
		// connection is held at a time.
		close();
		// autoConnect is false, so a direct attempt is made; the outcome arrives in
		// onConnectionStateChange.
		mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
		mBluetoothDeviceAddress = address;
		mConnectionState = STATE_CONNECTING;
		return true;
	}

	/**
	 * 断开连接
	 */
	public void disconnect() {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			return;
		}
		// Only requests the disconnect. The GATT object stays for reuse, and the result arrives as
		// the disconnected callback.
		mBluetoothGatt.disconnect();
	}
	/**
	 * 关闭连接
	 */
	public void close() {
		if (mBluetoothGatt != null) {
			// A closed GATT object cannot be reused, so the field is cleared to send connect()
			// down the new-device path.
			mBluetoothGatt.close();
			mBluetoothGatt = null;
		}
	}
	/**
	 * 读取特征值
	 * @param suuid 服务uuid
	 * @param cuuid 特征uuid
	 */
	public void readCharacteristic(String suuid, String cuuid) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			return;
		}
		// UUID.fromString throws IllegalArgumentException for a malformed string; an unknown
		// service or characteristic simply returns without a broadcast.
		BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(suuid));
		BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(cuuid));
		if (characteristic == null) {
			return;
		}
		// The value comes back later through onCharacteristicRead.
		mBluetoothGatt.readCharacteristic(characteristic);
	}
	/**
	 * 写入特征值
	 * @param suuid 服务uuid
	 * @param cuuid 特征uuid
	 */
	public void writeCharacteristic(String suuid, String cuuid, byte[] by) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			return;
		}
		BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(suuid));
		BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(cuuid));
		if (characteristic == null) {
			return;
		}
		// The bytes are stored on the characteristic object before the write is queued;
		// onCharacteristicWrite reports only 1 or 2, not the data.
		characteristic.setValue(by);
		mBluetoothGatt.writeCharacteristic(characteristic);
	}

	/**
	 * 订阅或者取消订阅一个特征值
	 * @param characteristic 需要订阅的特征
	 * @param enabled 是否允许订阅
	 */
	public void setCharacteristicNotification(
			BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			return;
		}
		// This only routes notifications to the local callback; the peer starts sending once the
		// 0x2902 descriptor is written below.
		mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
		for(BluetoothGattDescriptor descriptor :  characteristic.getDescriptors()) {
			if (!CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) {
				continue;
			}
			// A characteristic without this descriptor gets no descriptor write, so only the local
			// routing changes.
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			mBluetoothGatt.writeDescriptor(descriptor);
		}
	}
	/**
	 * 返回该设备的所有服务
	 */
	public List<BluetoothGattService> getSupportedGattServices() {
		// Null before connect and after close(); the list is filled only once discovery has
		// completed.
		if (mBluetoothGatt == null) return null;

		return mBluetoothGatt.getServices();
	}


	/**
	 * 判断特征值是否具有指定属性
	 */
	public boolean getProperties(String sUUID, String cUUID, int status) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			return false;
		}
		boolean result = false;
		BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(sUUID));
		BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(cUUID));
		if (characteristic == null) {
			return false;
		}
		// Example: with properties 0x12 (READ | NOTIFY) and status 2, 0x12 & 0x08 = 0, so the
		// result is false. Any status other than 1 or 2, such as 0 or 3, tests NOTIFY.
		if(status == 1) {//读   PROPERTY_READ
			result = 0 != (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ);
		}else if(status == 2) {//写   PROPERTY_WRITE
			result = 0 != (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE);
		}else {//通知  PROPERTY_NOTIFY
			result = 0 != (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY);
		}
		return result;
	}
}

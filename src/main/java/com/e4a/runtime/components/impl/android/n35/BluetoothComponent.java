/*
 * Declares the Bluetooth component as the script sees it: functions to call, two boolean
 * properties, and events raised back. The permission annotation requests BLUETOOTH and
 * BLUETOOTH_ADMIN. The send, receive and connect events each carry a device name and address, the
 * same pair that uuidUntil.报告 puts in every message that names a device.
 */
package com.e4a.runtime.components.impl.android.n35;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.BLUETOOTH,android.permission.BLUETOOTH_ADMIN")
public interface BluetoothComponent extends Component {

	@SimpleFunction
	void 停止搜索();

	@SimpleFunction
	void 关闭蓝牙();

	@SimpleFunction
	void 连接设备(String 设备地址);

	@SimpleFunction
	void 发送数据(byte[] 数据);

	@SimpleFunction
	String 取已连接设备名称();

	@SimpleFunction
	String 取已连接设备地址();

	@SimpleFunction
	u96c6u5408 取已配对设备();

	@SimpleFunction
	String 取本机名称();

	@SimpleFunction
	String 取本机地址();

	@SimpleFunction
	void 开启蓝牙();

	@SimpleFunction
	void 打开蓝牙设置();

	@SimpleFunction
	void 搜索设备();

	@SimpleFunction
	void 断开连接();

	@SimpleProperty
	boolean 是否存在();

	@SimpleProperty
	boolean 是否已开启();

	/**
	 * The connection threads parse uuidUntil.UUID with UUID.fromString each time they start. A
	 * string placed there must therefore be in hyphenated UUID form, or the starting thread
	 * throws.
	 */
	@SimpleFunction
	void 置UUID(String 字符串);

	@SimpleFunction
	void 置可被发现();

	@SimpleFunction
	void 置工作模式(int 模式);

	@SimpleFunction
	boolean 置本机名称(String 本机名称);

	@SimpleEvent
	void 蓝牙设置完毕(int 设置结果);

	@SimpleEvent
	void 发现设备(String 设备名称, String 设备地址, boolean 已配对设备);

	@SimpleEvent
	void 发送完毕(byte[] 已完成发送的数据, String 设备名称, String 设备地址);

	@SimpleEvent
	void 收到数据(byte[] 收到的数据, String 设备名称, String 设备地址);

	@SimpleEvent
	void 连接完毕(boolean 是否成功, String 设备名字, String 设备地址, int 模式);

	@SimpleEvent
	void 连接断开();
}

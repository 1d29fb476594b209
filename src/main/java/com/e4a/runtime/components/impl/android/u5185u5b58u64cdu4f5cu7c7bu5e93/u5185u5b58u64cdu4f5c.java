/*
 * Declares a component whose functions report external storage total size, free size, state and
 * path, and the phone's internal free and total memory, plus one event that carries an int.
 */
package com.e4a.runtime.components.impl.android.u5185u5b58u64cdu4f5cu7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE")
@SimpleObject
@SimpleComponent
public interface u5185u5b58u64cdu4f5c  extends Component {

	@SimpleFunction
	String 获取存储卡总量();

	@SimpleFunction
	String 取存储卡剩余总量();
	
	@SimpleFunction
	boolean 取存储卡状态();
	
	@SimpleFunction
	String 取存储卡路径();
	
	
	@SimpleFunction
	String 取手机剩余内存();

	@SimpleFunction
	String 取手机总内存();

	
	@SimpleEvent
	void 示例事件(int i);
	
}

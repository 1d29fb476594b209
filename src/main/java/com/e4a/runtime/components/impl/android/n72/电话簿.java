/*
 * Declares a contacts component that requests READ_CONTACTS and WRITE_CONTACTS. Contacts and
 * groups are named by id strings. Five functions return strings, while 取电话簿信息2 returns nothing and
 * the event 取电话簿信息完毕 delivers a u96c6u5408.
 */
package com.e4a.runtime.components.impl.android.n72;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.READ_CONTACTS,android.permission.WRITE_CONTACTS")
public interface 电话簿 extends Component {

	@SimpleFunction
	void 删除手机联系人(String contactId);

	@SimpleFunction
	String 取分组联系人(String groupId);

	@SimpleFunction
	String 取手机联系人();

	@SimpleFunction
	String 取电话簿信息();

	@SimpleFunction
	void 取电话簿信息2();

	@SimpleEvent
	void 取电话簿信息完毕(u96c6u5408 list);

	@SimpleFunction
	String 取联系人分组();

	@SimpleFunction
	String 新建联系人分组(String name);

	@SimpleFunction
	void 添加分组联系人(String groupId, String contactId);

	@SimpleFunction
	void 添加手机联系人(String name, String number);
}

/*
 * Declares a download component that requests INTERNET. 添加下载 and 添加下载2 return an int, and the
 * second takes header names and values as parallel arrays. The other functions take a 下载任务ID, and
 * 获取进度完毕 passes the same four values as Oku8fd4u56de.On返回.
 */
package com.e4a.runtime.components.impl.android.oku7cfbu7edfu4e0bu8f7du7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public interface oku7cfbu7edfu4e0bu8f7d extends Component {

	@SimpleFunction
	void 删除任务(int 下载任务ID);

	@SimpleFunction
	int 添加下载(String 下载地址, String 目录, String 保存名称, String 标头值);

	@SimpleFunction
	int 添加下载2(String 下载地址, String 目录, String 保存名称, String[] 标头名称, String[] 标头值);

	@SimpleFunction
	void 获取下载进度(int 下载任务ID);

	@SimpleEvent
	void 获取进度完毕(int 下载任务ID, int 进度状态, int 已下载字节, int 总字节);
}

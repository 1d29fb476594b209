/*
 * Declares a component that needs the INTERNET permission. Each of its eight operations comes in
 * three forms: a void function, a _同步 function that returns a boolean or a u96c6u5408, and a 完毕
 * event carrying a value of that same type.
 */
package com.e4a.runtime.components.impl.android.MsSQLu6570u636eu5e93u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public interface MySQLu76f4u8fde extends Component {

	/**
	 * Paired forms share parameter types but not parameter names, so arguments match by position.
	 */
	@SimpleFunction
	void 修改记录(String 表名, String 字段更改, String 满足条件);

	@SimpleFunction
	boolean 修改记录_同步(String 表名, String 更新数据, String 更新条件);

	@SimpleEvent
	void 修改记录完毕(boolean 成功);

	@SimpleFunction
	void 删除记录(String 表名, String 满足条件);

	@SimpleFunction
	boolean 删除记录_同步(String 表名, String 删除条件);

	@SimpleEvent
	void 删除记录完毕(boolean 成功);

	@SimpleFunction
	void 执行查询类SQL(String sql);

	/**
	 * Both query forms hand back a u96c6u5408, which is an ArrayList of Object.
	 */
	@SimpleFunction
	u96c6u5408 执行查询类SQL_同步(String SQL查询语句);

	@SimpleEvent
	void 执行查询类SQL完毕(u96c6u5408 查询结果);

	@SimpleFunction
	void 执行语句(String sql);

	@SimpleFunction
	boolean 执行语句_同步(String SQL语句);

	@SimpleEvent
	void 执行语句完毕(boolean 成功);

	/**
	 * The only operation that takes no arguments.
	 */
	@SimpleFunction
	void 断开连接();

	@SimpleFunction
	boolean 断开连接_同步();

	@SimpleEvent
	void 断开连接完毕(boolean 成功);

	@SimpleFunction
	void 查询记录(String 表名, String 欲取得字段名, String 满足条件);

	@SimpleFunction
	u96c6u5408 查询记录_同步(String 表名, String 字段列表, String 查询条件);

	@SimpleEvent
	void 查询记录完毕(u96c6u5408 查询结果);

	@SimpleFunction
	void 添加记录(String 表名, String 字段名, String 字段值);

	@SimpleFunction
	boolean 添加记录_同步(String 表名, String 字段名, String 新增数据);

	@SimpleEvent
	void 添加记录完毕(boolean 成功);

	/**
	 * Takes four strings; the _同步 form names the first one 服务器IP.
	 */
	@SimpleFunction
	void 连接数据库(String 数据库地址, String 用户名, String 密码, String 数据库名称);

	@SimpleFunction
	boolean 连接数据库_同步(String 服务器IP, String 用户名, String 密码, String 数据库名);

	@SimpleEvent
	void 连接数据库完毕(boolean 成功);
}

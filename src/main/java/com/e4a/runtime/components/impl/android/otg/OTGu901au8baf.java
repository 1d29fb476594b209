package com.e4a.runtime.components.impl.android.otg;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleObject
@SimpleComponent
public interface OTGu901au8baf extends Component {
	/**
	 *
	 * @param 波特率	int
	 * @param 字节长度	int
	 * @param 停止位为	int
	 */
	@SimpleFunction void 设置参数(int 波特率,int 字节长度,int 停止位为);

	/**
	 *
	 * @param 发送内容	byte[]
	 */
	@SimpleFunction int 发送数据(byte[] 发送内容);

	@SimpleFunction void 关闭设备();

	@SimpleFunction boolean 打开设备();


	@SimpleFunction boolean 是否支持OTG();

	/**
	 *
	 * @param 收到内容	byte[]
	 */
	@SimpleEvent void 收到数据(byte[] 收到内容);

	/**
	 *
	 * @param 字节集	byte[]
	 * @param 长度	int
	 */
	@SimpleFunction String 到十六进制(byte[] 字节集,int 长度);

	/**
	 *
	 * @param 十六进制	String
	 */
	@SimpleFunction byte[] 到字节集(String 十六进制);
}

/*
 * Finds a hardware address by scanning every network interface for an IPv4 address that is neither
 * wildcard nor loopback, then renders its bytes through parseByte. A site-local match stores that
 * interface's address but the scan goes on, so a later match replaces it. A public, non-link-local
 * match stops the scan at once. The fallback string is returned when there is no match, when the
 * hardware address is null, or when a SocketException occurs before any match.
 */
package com.e4a.runtime.components.impl.android.oku5de5u5177u7c7bu7c7bu5e93;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import obfuse.NPStringFog;

public final class oku7f51u5361 {

	public static final String getMac(){
		byte[] address = null ;
		// 存放拼接后的网卡地址
		StringBuffer sb = new StringBuffer() ;
		try{
			// 把当前机器上的访问网络接口的存入 Enumeration集合中 
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

			search:
			while( interfaces.hasMoreElements() ) {
				NetworkInterface ni = interfaces.nextElement();

				// 同样，把一个接口的多个地址都存入Enumeration中
				Enumeration<InetAddress> addresss = ni.getInetAddresses();
				while( addresss.hasMoreElements() ) {
					InetAddress nextElement =addresss.nextElement();
					// 不是通配地址
					if( !nextElement.isAnyLocalAddress() &&
						// 是ipv4 地址
						nextElement instanceof Inet4Address &&

						// 不是回送地址
						!nextElement.isLoopbackAddress()) {

						if(nextElement.isSiteLocalAddress()){
							// 内网地址: 取该网卡的硬件地址, 继续查找
							byte[] macAddress = ni.getHardwareAddress();
							address =  macAddress;
						}else{
							if( !nextElement.isLinkLocalAddress() ) {
								// 公网地址: 取该网卡的硬件地址, 结束查找
								byte[] macAddress = ni.getHardwareAddress();
								address =  macAddress;
								break search;
							}

						}

					}
				}
			}

		}catch(SocketException e) {
			e.printStackTrace();
		}
		String mac;
		if(address != null ){
			for(int i=0;i<address.length;i++){
				sb.append(oku7f51u5361.parseByte(address[i])) ;
			}
			// 去掉末尾的分隔符
			mac = sb.substring(0, sb.length() - 1);
		} else {
			mac = NPStringFog.decode("");
		}
		return mac;
	}

	// 拼接后取末三位
	private static String parseByte( byte b ) {
		// Integer.toHexString sign-extends a negative byte, so -85 becomes ffffffab while 5
		// becomes 5; only the last three characters of the wrapped string are kept.
		String s = NPStringFog.decode("") + Integer.toHexString(b) + NPStringFog.decode("");
		return s.substring( s.length() - 3 );
	}

}

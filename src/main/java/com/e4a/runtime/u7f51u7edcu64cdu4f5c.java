/*
 * Static HTTP helpers that all funnel into 请求, or into 连接 and 读完 for raw bytes. Each opens a
 * connection that uses one timeout for both connect and read, optionally POSTs a form body, and
 * reads the whole response. Text is decoded with the charset named in Content-Type when it is
 * supported, otherwise with the caller's default. Any exception gives null, including an HTTP
 * error status, for which getInputStream throws.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.collections.u54c8u5e0cu8868;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 网络操作: HTTP 请求, 失败时返回 null
@SimpleObject
public final class u7f51u7edcu64cdu4f5c {

	/**
	 * For example, "text/html; Charset=gbk" yields gbk; the match stops at ";" or a space.
	 */
	private static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE);

	private u7f51u7edcu64cdu4f5c() {
	}

	// GET 网址+参数后缀, 按服务器声明的编码 (未声明时 UTF-8) 返回网页源码
	@SimpleFunction
	public static String 取网页源码(String 网址, String 参数后缀, int 超时) {
		return 请求(网址 + 参数后缀, null, null, "UTF-8", 超时);
	}

	// 同取网页源码, 服务器未声明编码时按 GBK 解码
	@SimpleFunction
	public static String 取网页源码2(String 网址, String 参数后缀, int 超时) {
		return 请求(网址 + 参数后缀, null, null, "GBK", 超时);
	}

	// POST 参数 (以文本编码方式编码), 返回按同一编码解码的回应
	@SimpleFunction
	public static String 发送网络数据(String 网址, String 参数, String 文本编码方式, int 超时) {
		return 请求(网址, 参数, 文本编码方式, 文本编码方式, 超时);
	}

	// 同发送网络数据, 发往网址的指定端口
	@SimpleFunction
	public static String 发送网络数据2(String 网址, int 端口, String 参数, String 文本编码方式, int 超时) {
		try {
			URL url = new URL(网址);
			// Rebuilds the address with the given port, keeping the protocol, the host and the
			// path with its query; a malformed address returns null.
			return 请求(new URL(url.getProtocol(), url.getHost(), 端口, url.getFile()).toString(),
					参数, 文本编码方式, 文本编码方式, 超时);
		} catch (IOException e) {
			return null;
		}
	}

	// POST 哈希表中的表单字段 (名=值&..., 以文本编码方式进行 URL 编码)
	@SimpleFunction
	public static String 发送网络数据3(String 网址, u54c8u5e0cu8868 哈希表, String 文本编码方式, int 超时) {
		StringBuilder 表单 = new StringBuilder();
		try {
			for (Map.Entry<String, String> 字段 : 哈希表.entrySet()) {
				// Every pair except the first gets a leading "&"; an unsupported encoding name
				// throws UnsupportedEncodingException, an IOException, which gives null.
				表单.append(表单.length() == 0 ? "" : "&").append(URLEncoder.encode(字段.getKey(), 文本编码方式))
						.append('=').append(URLEncoder.encode(字段.getValue(), 文本编码方式));
			}
		} catch (IOException e) {
			return null;
		}
		return 请求(网址, 表单.toString(), 文本编码方式, 文本编码方式, 超时);
	}

	// GET 网址?参数, 返回按文本编码方式解码的回应
	@SimpleFunction
	public static String 发送网络数据4(String 网址, String 参数, String 文本编码方式, int 超时) {
		// For example, "a?x=1" with "y=2" gives "a?x=1&y=2", while "a" with "y=2" gives "a?y=2".
		return 请求(网址 + (网址.contains("?") ? "&" : "?") + 参数, null, null, 文本编码方式, 超时);
	}

	// GET 网址, 返回文件的字节
	@SimpleFunction
	public static byte[] 取网络文件(String 网址, int 超时) {
		try {
			HttpURLConnection 连接 = 连接(网址, 超时);
			try {
				InputStream in = 连接.getInputStream();
				try {
					return 读完(in);
				} finally {
					in.close();
				}
			} finally {
				连接.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	private static HttpURLConnection 连接(String 网址, int 超时) throws IOException {
		HttpURLConnection 连接 = (HttpURLConnection) new URL(网址).openConnection();
		// HttpURLConnection takes these timeouts in milliseconds, and 0 waits without limit.
		连接.setConnectTimeout(超时);
		连接.setReadTimeout(超时);
		return 连接;
	}

	private static String 请求(String 网址, String 正文, String 正文编码, String 默认编码, int 超时) {
		try {
			HttpURLConnection 连接 = 连接(网址, 超时);
			try {
				// A body switches the request to POST, and it must be written before
				// getInputStream sends the request.
				if (正文 != null) {
					连接.setDoOutput(true);
					连接.setRequestMethod("POST");
					连接.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + 正文编码);
					OutputStream out = 连接.getOutputStream();
					try {
						out.write(正文.getBytes(正文编码));
					} finally {
						out.close();
					}
				}
				String 编码 = 默认编码;
				// A missing Content-Type becomes the text "null", which never matches, so the
				// default encoding is kept.
				Matcher m = CHARSET.matcher(String.valueOf(连接.getContentType()));
				if (m.find() && Charset.isSupported(m.group(1))) {
					编码 = m.group(1);
				}
				InputStream in = 连接.getInputStream();
				try {
					return new String(读完(in), 编码);
				} finally {
					in.close();
				}
			} finally {
				// Disconnects only after the stream has closed, on success and on failure alike.
				连接.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	private static byte[] 读完(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Copies the stream in 8 KB chunks until read returns -1 at end of stream.
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}

/*
 * Static helpers, each exposed with @SimpleFunction, that convert between several forms: byte
 * arrays and text in a named charset, byte arrays and hex text, numbers and decimal, binary or hex
 * text, int/long/double values and big-endian byte arrays, and a double and a money-style text.
 * Nearly every public method catches exceptions and returns a fallback (0, an empty array, or a
 * decoded constant) instead of throwing. The money conversion cuts the integer part into
 * four-digit groups and renders each one through partTranslate. The hex reader uses parse. No
 * state is shared, and the private constructor blocks instances.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import obfuse.NPStringFog;

@SimpleObject
public final class 转换操作 {

	private 转换操作() {
		
	}

	/**
	 * Maps one hex digit to 0–15 by checking against 'a', then 'A', then '0'. The & 0x0f keeps
	 * every result within four bits; for example 'f' gives 15, 'B' gives 11 and '7' gives 7.
	 */
	private static int parse(char c) {
		if (c >= 'a')
			return (c - 'a' + 10) & 0x0f;
		if (c >= 'A')
			return (c - 'A' + 10) & 0x0f;
		return (c - '0') & 0x0f;
	}

	/**
	 * Renders one four-digit group by walking its digits from lowest to highest. Position i
	 * selects the unit from hunUnit, and each piece is prepended to the text. Callers in this
	 * class pass only intPart % 10000, so at most four positions are used.
	 */
	private static String partTranslate(int intPart) {
		if (intPart < 0 || intPart > 10000) {
			return NPStringFog.decode("");
		}
		String[] hunUnit = new String[] { NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("") };
		String[] numArray = new String[] { NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("") };
		String chineseStr = NPStringFog.decode("");
		int numFigures = Integer.toString(intPart).length(); // 求整数的位数
		// Starts true so zeros in the lowest places add nothing, and a run of inner zeros adds a
		// single zero marker. For 1005 the trace is 5, one marker for the two zeros, then 1 with
		// the thousands unit.
		boolean lastZero = true;

		for (int i = 0; i < numFigures; i++) {
			if (intPart == 0) {
				break;
			}
			int curNum = intPart % 10;
			if (curNum == 0) {
				if (!lastZero) {
					chineseStr = NPStringFog.decode("") + chineseStr;
				}
				lastZero = true;
			} else {
				chineseStr = numArray[curNum] + hunUnit[i] + chineseStr;
				lastZero = false;
			}
			intPart = intPart / 10;
		}
		return chineseStr;
	}

	@SimpleFunction
	public static String 字节到文本(byte data[], String charsetName) {
		try {
			return new String(data, charsetName);
		} catch (UnsupportedEncodingException e) {
		}
		return NPStringFog.decode("");
	}

	@SimpleFunction
	public static byte[] 文本到字节(String str, String charsetName) {
		try {
			return str.getBytes(charsetName);
		} catch (UnsupportedEncodingException e) {

		}
		return new byte[0];
	}

	/**
	 * Each byte becomes two characters, looked up in the table bc by its high and low nibble, so
	 * the output is twice as long as the input.
	 */
	@SimpleFunction
	public static String 字节集到十六进制(byte data[]) {
		try {
			if (data == null)
				return NPStringFog.decode("");

			if (data.length == 0)
				return NPStringFog.decode("");

			String str = NPStringFog.decode("");
			byte[] bc = str.getBytes();

			byte[] bs = new byte[2 * data.length];
			for (int i = 0; i < data.length; i++) {
				// The >> 4 on a negative byte sign-extends, and & 0x0F keeps only the nibble. For
				// example, -1 (0xFF) gives index 15 twice.
				bs[2 * i] = bc[(data[i] >> 4) & 0x0F];
				bs[2 * i + 1] = bc[data[i] & 0x0F];
			}

			str = new String(bs);

			return str;
		} catch (Exception e) {
			return NPStringFog.decode("");
		}
	}

	@SimpleFunction
	public static byte[] 十六进制到字节集(String str) {
		try {
			if (str == null)
				return new byte[0];

			if (str.equals(NPStringFog.decode("")) == true)
				return new byte[0];

			// Integer division drops an odd trailing character, so "ABC" yields the single byte
			// 0xAB.
			byte[] b = new byte[str.length() / 2];

			int lb = 0;

			for (int i = 0; i < b.length; i++) {
				char cHigh = str.charAt(lb++);
				char cLow = str.charAt(lb++);

				// For example, "3c" gives (3 << 4) | 12 = 0x3C, which is 60.
				b[i] = (byte) ((parse(cHigh) << 4) | parse(cLow));
			}

			return b;
		} catch (Exception e) {
			return new byte[0];
		}
	}

	@SimpleFunction
	public static String 整数到文本(int data) {
		try {
			return Integer.toString(data);
		} catch (Exception e) {
		}
		return NPStringFog.decode("");
	}

	@SimpleFunction
	public static String 长整数到文本(long data) {
		try {
			return Long.toString(data);
		} catch (Exception e) {
		}
		return NPStringFog.decode("");
	}

	@SimpleFunction
	public static String 到文本(double data) {
		try {
			return String.valueOf(data);
		} catch (Exception e) {
		}
		return NPStringFog.decode("");
	}

	@SimpleFunction
    public static String 代码转字符(int c)
    {
        try
        {
        	// The cast keeps only the low 16 bits of c.
        	return  Character.toString( (char)c);
        }
        catch (Exception ex)
        {
            return NPStringFog.decode("");
        }

    }

	/**
	 * Returns the UTF-16 code unit of the first character, or -1 when the text is empty.
	 */
	@SimpleFunction
	public static int 字符转代码(String s) {
		try {
			return s.charAt(0);
		} catch (IndexOutOfBoundsException e) {
		}
		return -1;
	}

	/**
	 * Any parse failure, including overflow beyond the int range, leaves the result at 0.
	 */
	@SimpleFunction
	public static int 到整数(String data) {
		int result = 0;
		try {
			if (!NPStringFog.decode("").equals(data)) {
				result = Integer.parseInt(data);
			}

		} catch (Exception e) {
		}
		return result;
	}

	@SimpleFunction
	public static String 到二进制(int data) {
		try {
			return Integer.toBinaryString(data);
		} catch (Exception e) {
		}
		return NPStringFog.decode("");
	}

	/**
	 * Magnitudes above 1e18 return the fallback. The sign is stripped, and the amount is scaled by
	 * 100 and rounded half-up to whole cents. For 1234.56 that gives cents 123456, fen 6, jiao 5
	 * and integer 1234.
	 */
	@SimpleFunction
	public static String 数值到金额(double data) {
		try {
			if (data > 1e18 || data < -1e18) {
				return NPStringFog.decode("");
			}

			String[] numArray = new String[] { NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""),
					NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("") };
			boolean isNeg = false;
			if (data < 0) {
				isNeg = true;
				data = data * -1;
			}

			BigInteger cents = new BigDecimal(data * 100).setScale(0, RoundingMode.HALF_UP).toBigInteger(); // 原数值乘100，转换为分

			int fen = cents.mod(BigInteger.TEN).intValue();
			int jiao = cents.divide(BigInteger.TEN).mod(BigInteger.TEN).intValue();
			long integer = cents.divide(BigInteger.valueOf(100)).longValue();

			int[] temp = new int[20]; // 每四位一组用temp的一个成员存储，从低到高
			int numFigures = 0; // 四位一组的组数
			int tempi = 0;

			// Splits the integer into four-digit groups from low to high. For 123456789 this gives
			// temp = {6789, 2345, 1} and numFigures 3; values up to 1e18 need at most five groups.
			while (true) {
				if (integer == 0) {
					break;
				}
				temp[tempi] = (int) (integer % 10000); // 转换为四位一组，即将个、十、百、千和万、十万、百万、千万组成一组，亿、十亿、百亿、千亿

				numFigures++;
				integer = integer / 10000;
				tempi++;
			}

			String chineseStr = NPStringFog.decode("");
			String partStr;
			boolean lastParitIsZero = true;
			// Builds the text from the lowest group up, prepending each group. lastParitIsZero
			// changes only on even i, so at an odd i it describes group i-1.
			for (int i = 0; i < numFigures; i++) {
				partStr = partTranslate(temp[i]);
				if (i % 2 == 0) {
					if (NPStringFog.decode("").equals(partStr)) {
						lastParitIsZero = true;
					} else {
						lastParitIsZero = false;
					}
				}

				if (i != 0) {
					if (i % 2 == 0) {
						chineseStr = NPStringFog.decode("") + chineseStr;

					} else {
						// An empty odd group above a non-empty even group adds one connector only.
						// Otherwise a lower group from 1 to 999 adds an extra marker before the
						// unit; for 10005, group 5 triggers that marker ahead of group 1.
						if (NPStringFog.decode("").equals(partStr) && !lastParitIsZero) {
							chineseStr = NPStringFog.decode("") + chineseStr;

						} else {	
							if (temp[i - 1] < 1000 && temp[i - 1] > 0) {
								chineseStr = NPStringFog.decode("") + chineseStr;
							}
							chineseStr = NPStringFog.decode("") + chineseStr;	
						}

					}

				}
				chineseStr = partStr + chineseStr;
				

			}

			// An integer part that is zero, as in 0.23, shows the zero digit instead.
			if (NPStringFog.decode("").equals(chineseStr)) { // 整数部分为零，如0.23
				chineseStr = numArray[0];
			} else if (isNeg) {
				chineseStr = NPStringFog.decode("") + chineseStr;
			}

			chineseStr += NPStringFog.decode("");
			// The choice depends on which of jiao and fen are zero. For 0.05, jiao is 0 and fen is
			// 5, so the third branch applies.
			if(fen == 0 && jiao == 0) {
				chineseStr += NPStringFog.decode("");
			} else if(fen == 0) {
				chineseStr += numArray[jiao] + NPStringFog.decode("");
			} else if(jiao == 0) {
				chineseStr += NPStringFog.decode("") + numArray[fen] + NPStringFog.decode("");
			} else {
				chineseStr += numArray[jiao] + NPStringFog.decode("") + numArray[fen]
						+ NPStringFog.decode("");
			}
			return chineseStr;
		} catch (Exception e) {
			return NPStringFog.decode("");
		}
	}

	@SimpleFunction
	public static long 到长整数(String data) {
		long result = 0;
		try {
			if (!NPStringFog.decode("").equals(data)) {
				result = Long.parseLong(data);
			}

		} catch (Exception e) {
		}
		return result;
	}

	@SimpleFunction
	public static long 到十进制(String data) {
		long result = 0;
		try {

			if (!NPStringFog.decode("").equals(data)) {
				// Parses the text as base 16, so "ff" gives 255. Invalid text or a long overflow
				// leaves 0.
				result = Long.valueOf(data, 16);
			}
		} catch (Exception e) {
		}
		return result;

	}

	@SimpleFunction
	public static String 到十六进制(long data) {
		try {
			// toHexString gives unpadded lowercase two's-complement digits, so -1 gives sixteen
			// 'f's, and a one-digit result gets a prefix.
			String result = Long.toHexString(data);
			if (result.length() < 2) {
				result = NPStringFog.decode("") + result;
			}
			return result;
		} catch (Exception e) {
		}
		return NPStringFog.decode("");

	}

	@SimpleFunction
	public static double 到数值(String data) {
		double result = 0;
		try {
			if (!NPStringFog.decode("").equals(data)) {
				result = Double.parseDouble(data);
			}

		} catch (Exception e) {
		}
		return result;

	}

	@SimpleFunction
	public static int 字节到整数(byte[] data) {
		int result = 0;
		try {
			// Reads the first four bytes big-endian, so {0,0,1,2} gives 258. Fewer than four bytes
			// returns 0, and any extra bytes are ignored.
			result = ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
		} catch (Exception e) {
			return 0;
		}
		return result;

	}

	@SimpleFunction
	public static long 字节到长整数(byte[] data) {
		long result = 0;
		try {
			// Reads the first eight bytes big-endian. A shorter array leaves 0.
			result = ((data[0] & 0xffL) << 56) | // 高八位数据左移56位
					((data[1] & 0xffL) << 48) |
					((data[2] & 0xffL) << 40) |
					((data[3] & 0xffL) << 32) |
					((data[4] & 0xffL) << 24) | ((data[5] & 0xffL) << 16) | ((data[6] & 0xffL) << 8) | ((data[7] & 0xffL) << 0); // 第八个八位
		} catch (Exception e) {
		}
		return result;
	}

	@SimpleFunction
	public static double 字节到小数(byte[] data) {
		double result = 0;
		try {
			// data[0] is not masked, but shifting by 56 discards its sign-extended bits. The sum
			// therefore rebuilds the exact bit pattern written by 小数到字节.
			long v = ((long) data[0] << 56) + ((long) (data[1] & 255) << 48) + ((long) (data[2] & 255) << 40)
					+ ((long) (data[3] & 255) << 32) + ((long) (data[4] & 255) << 24) + ((data[5] & 255) << 16)
					+ ((data[6] & 255) << 8) + ((data[7] & 255) << 0);
			result = Double.longBitsToDouble(v);
		} catch (Exception e) {
		}
		return result;
	}

	@SimpleFunction
	public static byte[] 长整数到字节(long v) {
		try {
			// Writes most significant byte first, the inverse of 字节到长整数; 258 becomes six zeros
			// followed by 1 and 2.
			byte[] writeBuffer = new byte[8];
			writeBuffer[0] = (byte) (v >>> 56);
			writeBuffer[1] = (byte) (v >>> 48);
			writeBuffer[2] = (byte) (v >>> 40);
			writeBuffer[3] = (byte) (v >>> 32);
			writeBuffer[4] = (byte) (v >>> 24);
			writeBuffer[5] = (byte) (v >>> 16);
			writeBuffer[6] = (byte) (v >>> 8);
			writeBuffer[7] = (byte) (v >>> 0);
			return writeBuffer;
		} catch (Exception e) {
			return new byte[0];
		}
	}

	@SimpleFunction
	public static byte[] 整数到字节(int v) {
		try {
			// Writes a four-byte big-endian array, the inverse of 字节到整数.
			byte[] writeBuffer = new byte[4];
			writeBuffer[0] = (byte) (v >>> 24);
			writeBuffer[1] = (byte) (v >>> 16);
			writeBuffer[2] = (byte) (v >>> 8);
			writeBuffer[3] = (byte) (v >>> 0);
			return writeBuffer;
		} catch (Exception e) {
			return new byte[0];
		}
	}

	@SimpleFunction
	public static byte[] 小数到字节(double v) {
		try {
			// Takes the raw IEEE-754 bits, and doubleToLongBits collapses every NaN to one
			// canonical pattern.
			long vv = Double.doubleToLongBits(v);
			byte[] writeBuffer = new byte[8];
			writeBuffer[0] = (byte) (vv >>> 56);
			writeBuffer[1] = (byte) (vv >>> 48);
			writeBuffer[2] = (byte) (vv >>> 40);
			writeBuffer[3] = (byte) (vv >>> 32);
			writeBuffer[4] = (byte) (vv >>> 24);
			writeBuffer[5] = (byte) (vv >>> 16);
			writeBuffer[6] = (byte) (vv >>> 8);
			writeBuffer[7] = (byte) (vv >>> 0);
			return writeBuffer;
		} catch (Exception e) {
			return new byte[0];
		}
	}

	@SimpleFunction
	public static byte 整数到字节2(int i) {
		// Keeps the low 8 bits, so 200 becomes -56.
		return (byte) i;
	}

	@SimpleFunction
	public static int 字节到整数2(byte b) {
		return (int) b;// 只有8位的byte扩展到32位的int，最高的24位进行扩展，以保留其数值的大小。
	}
	
	@SimpleFunction
	public static String 文本到二进制(String text){
	try {
		char[] chars = text.toCharArray();
		String binstr;
		binstr=NPStringFog.decode("");
        for (int i = 0; i < chars.length; i++) {
        	// Writes each character's code in binary without leading zeros, so 'A' gives 1000001,
        	// followed by a decoded separator.
        	binstr=binstr+Integer.toBinaryString(chars[i])+NPStringFog.decode("");
        }
        return binstr;
	} catch (Exception e) {
	}
	return NPStringFog.decode("");
}
}

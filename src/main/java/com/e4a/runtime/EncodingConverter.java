/*
 * Static helpers, exposed through the SimpleFunction annotation, that turn text into a hex-group
 * form and back, percent-encode and decode URLs with a chosen charset, and reinterpret a string's
 * bytes under another charset. The methods share no state and can be called in any order. The
 * private constructor prevents instances. An unsupported charset name is caught, and the method
 * returns its initial result value instead of throwing.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import obfuse.NPStringFog;

//本类用来进行编码相关的操作


@SimpleObject
public final class EncodingConverter {

    private EncodingConverter() {
    };

    // UCS2编码
    @SimpleFunction
    public static String UCS2编码(String string) {
        String result = NPStringFog.decode("");
        char c;
        // Each UTF-16 code unit is handled separately, so a character outside the Basic
        // Multilingual Plane comes out as two groups, one for each surrogate.
        for (int i = 0; i < string.length(); i++) {
            c = string.charAt(i);
            // Masking with 65535 keeps the value in 0..FFFF and gives lowercase hex. For example,
            // 'A' (65) gives "41" and '中' (0x4E2D) gives "4e2d".
            String s = Integer.toHexString(c & 65535);
            // Odd-length hex is left-padded to an even length. 0xA9 stays "a9", while 0x100
            // becomes "100" and then "0100".
            if (s.length() % 2 == 1)
                s = '0' + s;
            // A two-digit result, from a code unit below 0x100, gets a further prefix before it is
            // appended.
            if (s.length() == 2)
                s = NPStringFog.decode("") + s;
            // Groups are appended in input order, each placed after the same separator.
            result = result + NPStringFog.decode("") + s;
        }
        return result;
    }

    // UCS2解码
    @SimpleFunction
    public static String UCS2解码(String string) {
        int len = string.length();
        StringBuffer result = new StringBuffer(len);

        // Scans left to right and copies ordinary characters through. A backslash starts an escape
        // that consumes the following characters.
        for (int i = 0; i < len;) {
            char aChar = string.charAt(i++);
            if (aChar == '\\') {
                // The character after a backslash is read without a bounds check, so input that
                // ends in a lone backslash throws StringIndexOutOfBoundsException.
                aChar = string.charAt(i++);
                if (aChar == 'u') {
                    // 读取unicode
                    int value = 0;
                    // Exactly four hex digits must follow the u. If fewer characters remain,
                    // StringIndexOutOfBoundsException is thrown. A non-hex character throws
                    // IllegalArgumentException.
                    for (int j = 0; j < 4; j++) {
                        aChar = string.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each digit shifts the total left by one nibble. For "4e2d" the
                                // value goes 0x4, 0x4E, 0x4E2, 0x4E2D.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        NPStringFog.decode(""));
                        }
                    }
                    // The 16-bit value is appended as one char, so a character above FFFF needs
                    // two consecutive escapes, one for each surrogate.
                    result.append((char) value);
                } else {
                    // Only t, r, n and f map to control characters. Any other escaped character is
                    // appended as itself, so a doubled backslash yields one backslash.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    result.append(aChar);
                }
            } else
                result.append(aChar);
        }
        return result.toString();
    }

    // URL编码
    @SimpleFunction
    public static String URL编码(String URL, String Encode) {
        // If the charset name is unsupported, the exception is swallowed and this initial value is
        // returned.
        String re = NPStringFog.decode("");
        try {
            // Uses form encoding: a space becomes '+' and reserved characters become %XX bytes in
            // the given charset. In UTF-8, "a b&c" gives "a+b%26c".
            re = URLEncoder.encode(URL, Encode);
        } catch (UnsupportedEncodingException e) {

        }
        return re;
    }

    // URL解码
    @SimpleFunction
    public static String URL解码(String URL, String Encode) {
        String re = NPStringFog.decode("");
        try {
            // Reverses form encoding: '+' becomes a space and %XX runs are decoded as bytes of the
            // charset. A malformed % sequence throws IllegalArgumentException, which is not caught
            // here.
            re = URLDecoder.decode(URL, Encode);
        } catch (UnsupportedEncodingException e) {

        }
        return re;
    }

    // 在各编码之间转换
    @SimpleFunction
    public static String 编码转换(String data, String oldCharset,
                                  String newCharset) {
        String newData = NPStringFog.decode("");
        try {
            // Null input skips the conversion and returns the initial value.
            if (data != null) {
                // Reinterprets rather than translates the text. "é" encoded as UTF-8 is two bytes,
                // and reading those bytes as ISO-8859-1 gives the two characters "Ã©".
                byte[] datas = data.getBytes(oldCharset);
                newData = new String(datas, newCharset);
            }
        } catch (UnsupportedEncodingException e) {

        }
        return newData;
    }
}

/*
 * Static text helpers for reversing, slicing by count, searching, trimming spaces, case
 * conversion, and splitting or extracting text between delimiters. The delimiter helpers build a
 * regular expression and delegate to RegexOps.正则匹配, so 分割文本 reaches it through 取指定文本.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import obfuse.NPStringFog;

@SimpleObject
public final class u6587u672cu64cdu4f5c {

    private u6587u672cu64cdu4f5c() {}

    @SimpleFunction
    public static String 翻转文本(String s){
        // StringBuffer.reverse keeps surrogate pairs together, so characters outside the basic
        // plane are not split.
        return new StringBuffer(s).reverse().toString();
    }

    @SimpleFunction
    public static String 取文本右边(String s, int len){
        if(NPStringFog.decode("").equals(s) || len<=0) return NPStringFog.decode("");
        // A count beyond the length returns the whole string; "abcdef" with 2 gives "ef".
        return len>s.length()?s:s.substring(s.length()-len, s.length());
    }

    @SimpleFunction
    public static String 取文本左边(String s, int len){
        if(NPStringFog.decode("").equals(s) || len<=0) return NPStringFog.decode("");
        return len>s.length()?s:s.substring(0, len);
    }

    @SimpleFunction
    public static String[] 分割文本(String s1, String delim){
        if(NPStringFog.decode("").equals(delim) || NPStringFog.decode("").equals(s1))return new String[0];
        if(delim.equals(NPStringFog.decode("")))s1 = 子文本替换(s1, NPStringFog.decode(""), "");
        // Delimiters are wrapped around the text so each piece sits between two of them; if the
        // text already ends with the delimiter, only the leading copy is added.
        if(取文本右边(s1, 取文本长度(delim)).equals(delim))
            return 取指定文本(delim+s1, delim, delim);
        return 取指定文本(delim+s1+delim, delim, delim);
    }

    @SimpleFunction
    public static int 寻找文本(String s1, String s2, int begin){
        // A start outside [0, length] returns -1 instead of letting indexOf clamp it.
        if(begin<0 || begin>s1.length() || NPStringFog.decode("").equals(s1) || NPStringFog.decode("").equals(s2)) return -1;
        return s1.indexOf(s2, begin);
    }

    @SimpleFunction
    public static int 倒找文本(String s1, String s2, int begin){
        if(begin<0 || begin>s1.length() || NPStringFog.decode("").equals(s1) || NPStringFog.decode("").equals(s2)) return -1;
        return s1.lastIndexOf(s2, begin);
    }

    @SimpleFunction
    public static int 文本比较(String s1, String s2){
        return s1.compareTo(s2);
    }

    @SimpleFunction
    public static int 取文本长度(String s){
        return s.length();
    }

    @SimpleFunction
    public static int 取文本长度2(String s){
        // Counts bytes in the platform default charset, so non-ASCII text can give a larger number
        // than its length.
        return s.getBytes().length;
    }

    @SimpleFunction
    public static String 取文本中间(String s, int pos, int len){
        if(NPStringFog.decode("").equals(s) || pos<0 || len<=0 || pos>s.length()) return NPStringFog.decode("");
        // pos becomes the end index and is clamped to the length: "abcdef", 2, 10 gives "cdef".
        pos += len;
        return s.substring(pos-len, pos>s.length()?s.length():pos);
    }

    @SimpleFunction
    public static String 删首尾空(String s){
        return s.trim();
    }

    @SimpleFunction
    public static String 删首空(String s){
        String res = s;
        char[] c = s.toCharArray();
        int idx=0;
        for(int i=0; i<c.length; i++){
            // Only the space character (32) is counted, unlike trim, which also removes tabs and
            // other control characters.
            if(c[i] == 32){
                idx++;
            }else break;
        }
        if(idx>0)
            res = new String(c, idx, c.length-idx);
        return  res;
    }

    @SimpleFunction
    public static String 删尾空(String s){
        String res = s;
        char[] c = s.toCharArray();
        int idx=0;
        for(int i=c.length-1; i>=0; i--){
            // Counts trailing spaces from the end, stopping at the first other character.
            if(c[i] == 32){
                idx++;
            }else break;
        }
        if(idx>0)
            res = new String(c, 0, c.length-idx);
        return  res;
    }

    @SimpleFunction
    public static String 到大写(String s){
        return s.toUpperCase();
    }

    @SimpleFunction
    public static String 到小写(String s){
        return s.toLowerCase();
    }

    @SimpleFunction
    public static String[] 取指定文本(String text, String left, String right){
        if(NPStringFog.decode("").equals(text) || NPStringFog.decode("").equals(left) || NPStringFog.decode("").equals(right)) return new String[0];
        return RegexOps.正则匹配(text, NPStringFog.decode("")+left+NPStringFog.decode("")+right+NPStringFog.decode(""));
    }

    @SimpleFunction
    public static String 取指定文本2(String text, String left, String right){
        String[] res = 取指定文本(text, left, right);
        // Returns the first extracted piece, or the default when there is none.
        return res.length>0?res[0]:NPStringFog.decode("");
    }

    @SimpleFunction
    public static String 子文本替换(String s1, String s2, String s3){
        if(NPStringFog.decode("").equals(s2) || NPStringFog.decode("").equals(s1)) return NPStringFog.decode("");
        // replaceAll treats '$' and '\' in s3 as group references and escapes.
        return s1.replaceAll(NPStringFog.decode("")+s2+NPStringFog.decode(""), s3);
    }

    @SimpleFunction
    public static String 子文本替换2(String text, int begin, int end, String str){
        if(NPStringFog.decode("").equals(text) || begin<0 || begin>text.length() || end<begin || end>=text.length())return NPStringFog.decode("");
        // The end index is inclusive and must be below the length: "abcdef", 1, 3, "X" gives
        // "aXef".
        return text.substring(0, begin) + str + text.substring(end+1);
    }
}

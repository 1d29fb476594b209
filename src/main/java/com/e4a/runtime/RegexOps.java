/*
 * Keeps one Pattern and one Matcher in static fields shared by every caller: 创建表达式 compiles the
 * pattern, 开始匹配 binds it to text, 匹配下一个 advances, and the getters read the current match. Until
 * those steps run, the calls return empty defaults. 正则匹配 is self-contained and uses only locals.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obfuse.NPStringFog;

@SimpleObject
public final class RegexOps {

    private RegexOps() {}
    private static Pattern p = null;
    private static Matcher m = null;

    @SimpleFunction
    public static String[] 全部分割(String str){
        return p!=null?p.split(str):new String[0];
    }

    @SimpleFunction
    public static String 全部替换(String strTo){
        // replaceAll resets the matcher and rewrites the whole bound input.
        return m!=null?m.replaceAll(strTo):NPStringFog.decode("");
    }

    @SimpleFunction
    public static void 创建表达式(String regex, boolean 不区分大小写, boolean 允许多行匹配){
        // The four branches cover every combination of the two flags.
        if(不区分大小写 && 允许多行匹配)
            p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        else if(!不区分大小写 && !允许多行匹配)
            p = Pattern.compile(regex);
        else if(不区分大小写 && !允许多行匹配)
            p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        else if(!不区分大小写 && 允许多行匹配)
            p = Pattern.compile(regex, Pattern.MULTILINE);
    }

    @SimpleFunction
    public static boolean 匹配下一个(){
        return m!=null?m.find():false;
    }

    @SimpleFunction
    public static int 取匹配开始位置(){
        // Matcher.start, end and group throw IllegalStateException if no find has succeeded yet.
        return m!=null?m.start():0;
    }

    @SimpleFunction
    public static String 取匹配文本(){
        return m!=null?m.group():NPStringFog.decode("");
    }

    @SimpleFunction
    public static int 取匹配结束位置(){
        return m!=null?m.end():0;
    }

    @SimpleFunction
    public static int 取子匹配数量(){
        return m!=null?m.groupCount():0;
    }

    @SimpleFunction
    public static String 取子匹配文本(int group){
        return m!=null?m.group(group):NPStringFog.decode("");
    }

    @SimpleFunction
    public static void 开始匹配(String str){
        // With no compiled pattern the previous matcher, if any, stays in place.
        if(p!=null)
            m = p.matcher(str);
    }

    @SimpleFunction
    public static String[] 正则匹配(String str, String regex){
        // These locals shadow the fields, leaving the shared state untouched; DOTALL lets '.'
        // match line breaks.
        Pattern p = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE);
        Matcher m = p.matcher(str);
        List<String> matchs = new ArrayList<String>();
        while(m.find()){
            matchs.add(m.group());
        }
        return matchs.toArray(new String[matchs.size()]);
    }
}

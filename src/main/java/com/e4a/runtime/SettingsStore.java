/*
 * Persists string settings in two independent stores. 保存设置 writes and 读取设置 reads the main
 * activity's private SharedPreferences. 保存设置文件 writes and 读取设置文件 reads a Java Properties file at a
 * path the caller gives. A value saved in one store is not visible through the other store's
 * reader. A file write first loads the whole existing file, so the other keys in it survive.
 */
package com.e4a.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.variants.StringVariant;
import com.e4a.runtime.variants.Variant;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Properties;

import obfuse.NPStringFog;

// 本类用来保存一些设置信息

@SimpleObject
public final class SettingsStore {
    private SettingsStore(){};

    // 内部保存一个数值
    @SimpleFunction
    public static void 保存设置(String 名称, Variant 值) {
        // Activity.getPreferences returns a preferences file tied to that activity, so reads must
        // go through the same activity's context.
        SharedPreferences preferences = mainActivity.getContext()
                .getPreferences(Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        // Only the Variant's string form is stored, so its original type is lost. 读取设置 returns a
        // string variant on every path.
        editor.putString(名称, 值.getString());
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    // 在文件中保存一个数值,不存在就创建,存在就修改
    @SimpleFunction
    public static boolean 保存设置文件(String 文件路径, String 名称, String 值) {
        // Stays true unless reading an existing file or writing the file fails.
        boolean re = true;
        Properties prop = new Properties();
        try {
            // A missing file counts as empty, so the key goes into a new file. Any other read
            // error is printed and sets the result to false, but the write below still runs with
            // whatever was loaded.
            FileInputStream in = new FileInputStream(文件路径);
            try {
                prop.load(in);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // 不存在就创建
        } catch (Exception e) {
            e.printStackTrace();
            re = false;
        }
        prop.setProperty(名称, 值);
        try {
            // With append set to false, the file content is replaced by the full property set,
            // which includes the keys loaded above.
            FileOutputStream out = new FileOutputStream(文件路径, false);
            try {
                // store writes a comment header and a timestamp line before the escaped key=value
                // pairs.
                prop.store(out, NPStringFog.decode(""));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            re = false;
        }
        return re;
    }

    // 从前面那个保存的设置存取
    @SimpleFunction
    public static Variant 读取设置(String 名称) {
        String str;

        SharedPreferences preferences;
        // A missing key, a stored empty value and any exception, such as having no activity
        // context, all take the fallback path.
        try {
            preferences = mainActivity.getContext().getPreferences(Context.MODE_PRIVATE);
            str = preferences.getString(名称, NPStringFog.decode(""));
            if (null == str || str.equals(NPStringFog.decode("")))
                return StringVariant.getStringVariant(NPStringFog.decode(""));
            return StringVariant.getStringVariant(str);
        } catch (Exception e) {
            return StringVariant.getStringVariant(NPStringFog.decode(""));
        }
    }

    // 从配置文件读取一个数值
    @SimpleFunction
    public static String 读取设置文件(String 文件路径, String 名称) {
        Properties prop = new Properties();
        try {
            FileInputStream in = new FileInputStream(文件路径);
            try {
                prop.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // A missing or unreadable file is printed and returns the same fallback value that an
            // absent key gets from getProperty below.
            e.printStackTrace();
            return NPStringFog.decode("");
        }
        String str = prop.getProperty(名称, NPStringFog.decode(""));
        if (null == str)
            return NPStringFog.decode("");
        return str;
    }
}

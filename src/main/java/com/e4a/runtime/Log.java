/*
 * Writes messages to the Android log at info level through one static function; the private
 * constructor blocks instances.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

// 写入系统日志

@SimpleObject
public final class Log {

    private Log() {
    }

    @SimpleFunction
    public static void Info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}

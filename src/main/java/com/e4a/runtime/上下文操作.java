/*
 * Gives blocks the application context, reached through the running main activity.
 */
package com.e4a.runtime;

import android.content.Context;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

@SimpleObject
public final class 上下文操作 {

    private 上下文操作() {
    }

    // 取应用的全局上下文
    @SimpleFunction
    public static Context 取全局上下文() {
        return mainActivity.getContext().getApplicationContext();
    }
}

package com.e4a.runtime;

import android.util.TypedValue;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

// 应用操作: settings of the whole app that the components read

@SimpleObject
public final class u5e94u7528u64cdu4f5c {

    /**
     * The members are static; this class is never instantiated.
     */
    private u5e94u7528u64cdu4f5c() {
    }

    // 组件是否按屏幕换算字体大小: the forms of this runtime keep the sizes they are given
    @SimpleFunction
    public static boolean 是否自适应() {
        return false;
    }

    // 把字体大小换算为本屏幕的像素
    @SimpleFunction
    public static float 转换字体大小(float 字体大小) {
        // SP scales by the screen density and the user's font scale, so 14 on a density 2 screen
        // at scale 1 gives 28 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 字体大小,
                mainActivity.getContext().getResources().getDisplayMetrics());
    }

    // 为视图注册窗口的弹出菜单
    @SimpleFunction
    public static void 注册弹出菜单(View 视图) {
        mainActivity.getContext().registerForContextMenu(视图);
    }
}

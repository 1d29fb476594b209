/*
 * Declares a visible chart component with three script functions. One takes a title, x and y
 * titles, a text size and two colours. One takes a name, a data string and a unit. One takes no
 * arguments.
 */
package com.e4a.runtime.components.impl.android.n49;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 柱状图表工程
 */

@SimpleComponent
@SimpleObject
public interface BarChartView extends VisibleComponent {

    @SimpleFunction
    void 初始化图表(String title, String xtitle, String ytitle, float ftextsize, int bg, int itemcolor);

    @SimpleFunction
    void 添加数据(String name, String data, String unit);

    @SimpleFunction
    void 构建图表();

}

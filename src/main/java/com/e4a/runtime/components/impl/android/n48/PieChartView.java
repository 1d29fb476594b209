/*
 * Declares the three script-callable functions of a visible pie-chart component. PieChartViewImpl
 * expects 初始化图表 first, then any number of 添加数据 calls, then 构建图表 to draw.
 */
package com.e4a.runtime.components.impl.android.n48;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 饼状图表工程
 */

@SimpleComponent
@SimpleObject
public interface PieChartView extends VisibleComponent {

    @SimpleFunction
    void 初始化图表(String title, float ftextsize, int bg);

    @SimpleFunction
    void 添加数据(String name, String data, String unit, int color);

    @SimpleFunction
    void 构建图表();

}

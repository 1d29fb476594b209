/*
 * Declares the script-callable functions of a visible line-chart component: 初始化图表 with titles,
 * text size, background and line colour, then 添加数据 per point, then 构建图表 to draw.
 */
package com.e4a.runtime.components.impl.android.n50;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 折线图表工程
 */

@SimpleComponent
@SimpleObject
public interface LineChartView extends VisibleComponent {

    @SimpleFunction
    void 初始化图表(String title, String xtitle, String ytitle, float ftextsize, int bg, int itemcolor);

    @SimpleFunction
    void 添加数据(String name, String data, String unit);

    @SimpleFunction
    void 构建图表();

}

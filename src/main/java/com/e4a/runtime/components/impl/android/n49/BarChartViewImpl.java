/*
 * Draws a single-series achartengine bar chart inside a vertical LinearLayout. 初始化图表 stores the
 * titles, text size and bar colour, paints the background, and resets the data list, bar count and
 * largest value. 添加数据 appends a bar and updates that count and maximum. 构建图表 turns the list into a
 * dataset and a renderer whose axis ranges come from the count and maximum, then replaces any
 * earlier chart view in the layout. 初始化图表 must run first because it creates the list.
 */
package com.e4a.runtime.components.impl.android.n49;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.Information;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.ArrayList;

import obfuse.NPStringFog;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChartViewImpl extends ViewComponent implements BarChartView {

    private ArrayList<Information> list;
    private int xcount, itemcolor;
    /**
     * Largest value added since 初始化图表; it sets the top of the y axis.
     */
    private double maxValue = 0;
    private LinearLayout layout;
    private Context context;
    private String title, xtitle, ytitle;
    private float textsize;
    private View view = null;

    public BarChartViewImpl(ComponentContainer container) {
        super(container);
    }

    private XYMultipleSeriesDataset getBarDataset(ArrayList<Information> infolist) {
        XYMultipleSeriesDataset series = new XYMultipleSeriesDataset();
        // The series title is the chart title plus the first entry's unit, joined with decoded
        // strings; an empty list leaves the unit out.
        CategorySeries bar = new CategorySeries(title + NPStringFog.decode("") + (infolist.isEmpty() ? NPStringFog.decode("") : infolist.get(0).unit) + NPStringFog.decode(""));
        for (Information info : infolist) {
            // Bars get only their values here; their names are attached as x text labels in
            // setChartSettings.
            bar.add(Double.parseDouble(info.data));
        }
        // toXYSeries places the values at x = 1, 2, 3 and so on, which matches the positions of
        // the text labels added in setChartSettings.
        series.addSeries(bar.toXYSeries());
        return series;
    }

    private XYMultipleSeriesRenderer getBarRenderer(ArrayList<Information> infolist) {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        SimpleSeriesRenderer r = new SimpleSeriesRenderer();
        // The one series has one renderer, so every bar is drawn in itemcolor.
        r.setColor(itemcolor);
        renderer.addSeriesRenderer(r);
        setChartSettings(renderer, infolist);
        return renderer;
    }

    private void setChartSettings(XYMultipleSeriesRenderer renderer, ArrayList<Information> infolist) {
        if (u5e94u7528u64cdu4f5c.是否自适应()) {
            renderer.setAxisTitleTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
            renderer.setChartTitleTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
            renderer.setChartValuesTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
            renderer.setLabelsTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
            renderer.setLegendTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
        } else {
            renderer.setAxisTitleTextSize(textsize);
            renderer.setChartTitleTextSize(textsize);
            renderer.setChartValuesTextSize(textsize);
            renderer.setLabelsTextSize(textsize);
            renderer.setLegendTextSize(textsize);
        }
        renderer.setChartTitle(title);
        renderer.setXTitle(xtitle);
        renderer.setYTitle(ytitle);
        // The x axis runs from 0.5 to at least 5.5, so the bars at 1..n sit inside it. With 3 bars
        // the axis still ends at 5.5; with 8 bars it ends at 8.5.
        renderer.setXAxisMin(0.5);
        if (xcount <= 5) {
            renderer.setXAxisMax(5.5);
        } else {
            renderer.setXAxisMax(xcount + 0.5);
        }
        // The margins are given in dp and converted to pixels for the current screen density.
        renderer.setMargins(new int[]{取相对像素(20), 取相对像素(30), 取相对像素(45), 取相对像素(20)});
        renderer.setYAxisMin(0);
        // This leaves one eighth of headroom above the tallest bar: a maximum of 80 gives a top of
        // 90. If no value is above 0, the top is 0.
        renderer.setYAxisMax(maxValue + maxValue / 8);
        renderer.setDisplayChartValues(true);

        renderer.setShowGrid(true);
        // Zero numeric x labels means only the text labels from the loop below are shown.
        renderer.setXLabels(0);
        renderer.setBarSpacing(0.2);
        // Labels start at 1 to line up with the bar positions from toXYSeries.
        int i = 1;
        for (Information info : infolist) {
            renderer.addXTextLabel(i, info.name);
            i++;
        }
    }

    /**
     * Converts dp to pixels with rounding. For example, 20 dp at density 2.0 gives 40.5, cast to
     * 40; at density 1.5 it gives 30.5, cast to 30. It needs the context set in createView.
     */
    private int 取相对像素(int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    @Override
    protected View createView() {
        context = mainActivity.getContext();
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        return layout;
    }

    @Override
    public void 初始化图表(String title, String xtitle, String ytitle, float ftextsize, int bg, int itemcolor) {
        this.title = title;
        this.xtitle = xtitle;
        this.ytitle = ytitle;
        this.textsize = ftextsize;
        layout.setBackgroundColor(bg);
        this.itemcolor = itemcolor;
        xcount = 0;
        maxValue = 0;
        list = new ArrayList<>();
    }

    @Override
    public void 构建图表() {
        if (view != null) {
            layout.removeView(view);
        }
        // With a single series, the STACKED type draws plain bars.
        view = ChartFactory.getBarChartView(context, getBarDataset(list),
                getBarRenderer(list), BarChart.Type.STACKED);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(view, params);
    }

    @Override
    public void 添加数据(String name, String data, String unit) {
        list.add(new Information(name, data, unit, 0));
        // The entry is already in the list when parsing runs, so a non-numeric value throws after
        // it is stored but before the count and maximum change.
        if (Double.parseDouble(data) > maxValue) {
            maxValue = Double.parseDouble(data);
        }
        // xcount follows the list size and widens the x axis once there are more than five bars.
        xcount += 1;
    }

}

/*
 * Draws one achartengine line series inside a vertical LinearLayout. 初始化图表 stores the titles, text
 * size and line colour, paints the background, and resets the list, point count and maximum. 添加数据
 * only appends points. 构建图表 numbers the points 1..n on x, parses their values on y, updates the
 * maximum, builds a renderer and a dataset through the helper methods, and swaps the new chart
 * view into the layout. The helpers take arrays of titles, x values, y values and colours so they
 * can handle several series, but 构建图表 passes exactly one.
 */
package com.e4a.runtime.components.impl.android.n50;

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
import java.util.List;

import obfuse.NPStringFog;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 折线图表工程
 */

public class LineChartViewImpl extends ViewComponent implements LineChartView {

    private ArrayList<Information> list;
    private int xcount, itemcolor;
    /**
     * This is updated in 构建图表 rather than on add, and only 初始化图表 resets it, so repeated builds
     * keep the highest value seen since the last reset.
     */
    private double maxValue = 0;
    private LinearLayout layout;
    private Context context;
    private String title, xtitle, ytitle;
    private float textsize;
    private View view = null;

    public LineChartViewImpl(ComponentContainer container) {
        super(container);
    }

    /**
     * Each titles[i] becomes one XYSeries whose points pair xValues.get(i) with yValues.get(i).
     * Each y array must be at least as long as its x array. scale is passed through as the series
     * scale number.
     */
    private void addXYSeries(XYMultipleSeriesDataset dataset, String[] titles, List<double[]> xValues,
                             List<double[]> yValues, int scale) {
        int length = titles.length;
        for (int i = 0; i < length; i++) {
            // Every series title takes the unit of the first entry in list; an empty list leaves
            // the unit out.
            XYSeries series = new XYSeries(titles[i] + NPStringFog.decode("") + (list.isEmpty() ? NPStringFog.decode("") : list.get(0).unit) + NPStringFog.decode(""), scale);
            double[] xV = xValues.get(i);
            double[] yV = yValues.get(i);
            int seriesLength = xV.length;
            for (int k = 0; k < seriesLength; k++) {
                series.add(xV[k], yV[k]);
            }
            dataset.addSeries(series);
        }
    }

    private XYMultipleSeriesDataset buildDataset(String[] titles, List<double[]> xValues, List<double[]> yValues) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        addXYSeries(dataset, titles, xValues, yValues, 0);
        return dataset;
    }

    private XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        setRenderer(renderer, colors, styles);
        return renderer;
    }

    private void setChartSettings(XYMultipleSeriesRenderer renderer) {
        renderer.setChartTitle(title);
        renderer.setXTitle(xtitle);
        renderer.setYTitle(ytitle);
        renderer.setXAxisMin(0.5);
        // With 4 points the x axis ends at 5.5; with 7 points it ends at 7.5.
        if (xcount <= 5) {
            renderer.setXAxisMax(5.5);
        } else {
            renderer.setXAxisMax(xcount + 0.5);
        }
        renderer.setYAxisMin(0);
        // This adds one eighth of headroom: a maximum of 40 gives a top of 45.
        renderer.setYAxisMax(maxValue + maxValue / 8);
        renderer.setDisplayChartValues(true);
        renderer.setShowGrid(true);
        // Zero numeric labels leaves only the text labels added below, at x = 1..n, which is where
        // 构建图表 places the points.
        renderer.setXLabels(0);
        renderer.setBarSpacing(1);
        renderer.setXLabels(0);
        int i = 1;
        for (Information info : list) {
            renderer.addXTextLabel(i, info.name);
            i++;
        }
    }

    /**
     * colors and styles are paired by index, so styles needs at least as many entries as colors.
     */
    private void setRenderer(XYMultipleSeriesRenderer renderer, int[] colors, PointStyle[] styles) {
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
        renderer.setPointSize(5);
        renderer.setMargins(new int[]{取相对像素(20), 取相对像素(30), 取相对像素(45), 取相对像素(20)});
        int length = colors.length;
        for (int i = 0; i < length; i++) {
            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(colors[i]);
            r.setPointStyle(styles[i]);
            renderer.addSeriesRenderer(r);
        }
    }

    /**
     * Converts dp to pixels with rounding: 30 dp at density 3.0 gives 90.5, cast to 90. It relies
     * on the context set in createView.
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
        // A single series, named after the chart title.
        String[] titles = new String[]{title};
        List<double[]> xValues = new ArrayList<>();
        double[] x = new double[list.size()];
        int n = 1;
        // The x values are 1, 2, …, n, so three points sit at 1, 2 and 3, matching the text labels
        // placed in setChartSettings.
        for (int i = 0; i < list.size(); i++) {
            x[i] = n;
            n++;
        }
        int length = titles.length;
        // Every series shares the same x array.
        for (int i = 0; i < length; i++) {
            xValues.add(x);
        }
        double[] y = new double[list.size()];
        // Values are parsed only here, so a non-numeric value gets through 添加数据 and throws
        // NumberFormatException at build time.
        for (int i = 0; i < y.length; i++) {
            y[i] = Double.parseDouble(list.get(i).data);
            if (y[i] > maxValue) maxValue = y[i];
        }
        List<double[]> yValues = new ArrayList<>();
        yValues.add(y);
        int[] colors = new int[]{itemcolor};
        PointStyle[] styles = new PointStyle[]{PointStyle.DIAMOND};
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        // Fills the diamond markers and widens the line for each series renderer that setRenderer
        // added.
        int xylen = renderer.getSeriesRendererCount();
        for (int i = 0; i < xylen; i++) {
            ((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setFillPoints(true);
            ((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setLineWidth(2);
        }
        // This runs after the y loop, so the top of the y axis reflects the maximum updated there.
        setChartSettings(renderer);

        view = ChartFactory.getLineChartView(context, buildDataset(titles, xValues, yValues), renderer);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(view, params);
    }

    @Override
    public void 添加数据(String name, String data, String unit) {
        // The value is not parsed or checked here; xcount counts the points and sets the width of
        // the x axis.
        list.add(new Information(name, data, unit, 0));
        xcount += 1;
    }

}

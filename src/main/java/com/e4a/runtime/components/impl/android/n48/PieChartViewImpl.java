/*
 * Shows an achartengine pie chart inside a vertical LinearLayout. 初始化图表 stores the title and text
 * size, paints the layout background and starts a fresh Information list, and 添加数据 appends one
 * slice to that list. 构建图表 builds a CategorySeries and a DefaultRenderer from the list and swaps
 * the new chart view into the layout. The list, title and text size are shared state read at build
 * time, so 初始化图表 must run before the other two calls. Calling 构建图表 again redraws with the whole
 * current list.
 */
package com.e4a.runtime.components.impl.android.n48;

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
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 饼状图表工程
 */

public class PieChartViewImpl extends ViewComponent implements PieChartView {

    /**
     * Slices in insertion order. This stays null until 初始化图表 creates it, so 添加数据 called before
     * that throws NullPointerException.
     */
    private ArrayList<Information> list;
    private LinearLayout layout;
    private Context context;
    /**
     * The chart now shown in the layout, kept so that a rebuild can remove it before adding the
     * next one.
     */
    private View view = null;
    private String title;
    private float textsize;
    private boolean visiable;

    public PieChartViewImpl(ComponentContainer container) {
        super(container);
    }

    protected CategorySeries buildCategoryDataset(String title, ArrayList<Information> infolist) {
        CategorySeries series = new CategorySeries(title);
        for (Information info : infolist) {
            // Each data string must parse as a double; a non-numeric value throws
            // NumberFormatException and stops the build.
            double v = Double.parseDouble(info.data);
            // The slice label joins name, data and unit with strings from NPStringFog.decode,
            // while the parsed value v sets the slice's share of the pie.
            series.add(info.name + NPStringFog.decode("") + info.data + info.unit + NPStringFog.decode(""), v);
        }
        return series;
    }

    protected DefaultRenderer buildCategoryRenderer(ArrayList<Information> infolist) {
        DefaultRenderer renderer = new DefaultRenderer();
        // Label and legend sizes go through 转换字体大小 when u5e94u7528u64cdu4f5c.是否自适应() is true;
        // otherwise textsize is used as given.
        if (u5e94u7528u64cdu4f5c.是否自适应()) {
            renderer.setLabelsTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
            renderer.setLegendTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
        } else {
            renderer.setLabelsTextSize(textsize);
            renderer.setLegendTextSize(textsize);
        }
        renderer.setMargins(new int[]{});
        renderer.setChartTitle(title);
        // One SimpleSeriesRenderer is added per entry, in list order, so the i-th entry's colour
        // paints the i-th slice.
        for (Information info : infolist) {
            SimpleSeriesRenderer r = new SimpleSeriesRenderer();
            r.setColor(info.color);
            renderer.addSeriesRenderer(r);
        }
        return renderer;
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
    public void 初始化图表(String title, float ftextsize, int bg) {
        this.title = title;
        this.textsize = ftextsize;
        layout.setBackgroundColor(bg);
        list = new ArrayList<>();
    }

    @Override
    public void 添加数据(String name, String data, String unit, int color) {
        list.add(new Information(name, data, unit, color));
    }

    @Override
    public void 构建图表() {
        // Removing the previous chart first means only one chart stays in the layout after
        // repeated builds.
        if (view != null) {
            layout.removeView(view);
        }
        DefaultRenderer renderer = buildCategoryRenderer(list);
        // The title size follows the same scaling rule as the label and legend sizes set in
        // buildCategoryRenderer.
        if (u5e94u7528u64cdu4f5c.是否自适应()) {
            renderer.setChartTitleTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
        } else {
            renderer.setChartTitleTextSize(textsize);
        }
        view = ChartFactory.getPieChartView(context, buildCategoryDataset(NPStringFog.decode(""), list), renderer);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(view, params);
    }

}

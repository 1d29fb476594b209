// Small working replacement of the charting library (see ChartFactory): a chart's title, text
// sizes, margins (top, left, bottom, right) and the renderers of its series.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

    private String chartTitle = "";
    private float chartTitleTextSize = 15, labelsTextSize = 10, legendTextSize = 12;
    private int[] margins = {20, 30, 10, 20};
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public float getChartTitleTextSize() {
        return chartTitleTextSize;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    /** Top, left, bottom and right; fewer values keep the rest. */
    public void setMargins(int[] values) {
        // Copies into the fixed array; AChartEngine stores the given array itself.
        System.arraycopy(values, 0, margins, 0, Math.min(values.length, margins.length));
    }

    public int[] getMargins() {
        return margins;
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }
}

// Small working replacement of the charting library (see ChartFactory): how a line series is
// drawn: its point style, filled or not, and its line width.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

    /**
     * Null by default, so no marker is drawn; AChartEngine defaults to PointStyle.POINT.
     */
    private PointStyle pointStyle;
    private boolean fillPoints;
    private float lineWidth = 1;

    public void setPointStyle(PointStyle style) {
        pointStyle = style;
    }

    public PointStyle getPointStyle() {
        return pointStyle;
    }

    public void setFillPoints(boolean fill) {
        fillPoints = fill;
    }

    public boolean isFillPoints() {
        return fillPoints;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}

// Small working replacement of the charting library (see ChartFactory): the frame of an x/y
// chart (axes over the renderer's ranges, grid, y values and x text labels, axis titles,
// legend), with the series drawn by the subclass.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.Map;

public abstract class XYChart extends AbstractChart {

    protected final XYMultipleSeriesDataset dataset;
    protected final XYMultipleSeriesRenderer renderer;
    private float left, top, right, bottom;
    private double xMin, xMax, yMin, yMax;

    protected XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /** Draws the series with toX/toY; the frame is drawn. */
    protected abstract void drawSeries(Canvas canvas, Paint paint);

    @Override
    public void draw(Canvas canvas, int width, int height, Paint paint) {
        int[] m = renderer.getMargins();
        top = m[0] + drawTitle(canvas, renderer, width, paint);
        left = m[1];
        bottom = height - m[2];
        right = width - m[3];
        ranges();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setTextSize(renderer.getLabelsTextSize());
        // This stub always draws five evenly spaced y values from yMin to yMax, whereas
        // AChartEngine chooses rounded steps from the renderer's y-label count.
        for (int i = 0; i <= 4; i++) {
            double y = yMin + (yMax - yMin) * i / 4;
            if (renderer.isShowGrid()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, toY(y), right, toY(y), paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label(y), left - 4, toY(y), paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < renderer.getXLabels(); i++) {
            double x = xMin + (xMax - xMin) * i / Math.max(1, renderer.getXLabels() - 1);
            canvas.drawText(label(x), toX(x), bottom + renderer.getLabelsTextSize() * 1.2f, paint);
        }
        for (Map.Entry<Double, String> text : renderer.getXTextLabels().entrySet()) {
            canvas.drawText(text.getValue(), toX(text.getKey()), bottom + renderer.getLabelsTextSize() * 1.2f, paint);
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);

        paint.setTextSize(renderer.getAxisTitleTextSize());
        canvas.drawText(renderer.getXTitle(), (left + right) / 2, bottom + renderer.getLabelsTextSize() * 1.2f
                + renderer.getAxisTitleTextSize() * 1.2f, paint);
        canvas.save();
        canvas.rotate(-90, renderer.getAxisTitleTextSize(), (top + bottom) / 2);
        canvas.drawText(renderer.getYTitle(), renderer.getAxisTitleTextSize(), (top + bottom) / 2, paint);
        canvas.restore();

        paint.setTextSize(renderer.getLegendTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            // Series renderers are reused in turn here when there are fewer of them than series,
            // whereas AChartEngine's ChartFactory throws when the dataset and renderer have
            // different series counts.
            paint.setColor(renderer.getSeriesRendererAt(s % renderer.getSeriesRendererCount()).getColor());
            canvas.drawText(dataset.getSeriesAt(s).getTitle(), left, height - 4 - s * renderer.getLegendTextSize(), paint);
        }
        canvas.save();
        canvas.clipRect(left, top, right + 1, bottom + 1);
        drawSeries(canvas, paint);
        canvas.restore();
    }

    /** The renderer's axis ranges; where one is not set, the data's. */
    private void ranges() {
        double[] data = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                data[0] = Math.min(data[0], series.getX(i));
                data[1] = Math.max(data[1], series.getX(i));
                data[2] = Math.min(data[2], series.getY(i));
                data[3] = Math.max(data[3], series.getY(i));
            }
        }
        xMin = Double.isNaN(renderer.getXAxisMin()) ? data[0] : renderer.getXAxisMin();
        xMax = Double.isNaN(renderer.getXAxisMax()) ? data[1] : renderer.getXAxisMax();
        yMin = Double.isNaN(renderer.getYAxisMin()) ? data[2] : renderer.getYAxisMin();
        yMax = Double.isNaN(renderer.getYAxisMax()) ? data[3] : renderer.getYAxisMax();
        if (!(xMax > xMin)) {
            xMax = xMin + 1;
        }
        if (!(yMax > yMin)) {
            yMax = yMin + 1;
        }
    }

    protected float toX(double x) {
        return left + (float) ((x - xMin) / (xMax - xMin)) * (right - left);
    }

    protected float toY(double y) {
        return bottom - (float) ((y - yMin) / (yMax - yMin)) * (bottom - top);
    }

    /** The width of one step of 1 on the x axis. */
    protected float xUnit() {
        return (right - left) / (float) (xMax - xMin);
    }

    protected void drawValue(Canvas canvas, double value, float x, float y, Paint paint) {
        if (renderer.isDisplayChartValues()) {
            paint.setTextSize(renderer.getChartValuesTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label(value), x, y - 4, paint);
        }
    }

    private static String label(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}

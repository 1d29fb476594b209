// Small working replacement of the charting library (see ChartFactory): bars for each series,
// side by side or stacked, with their values above them.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChart extends XYChart {

    public enum Type {
        DEFAULT, STACKED
    }

    private final Type type;

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        super(dataset, renderer);
        this.type = type;
    }

    @Override
    protected void drawSeries(Canvas canvas, Paint paint) {
        int count = dataset.getSeriesCount();
        float width = xUnit() / (float) (1 + renderer.getBarSpacing()) / (type == Type.STACKED ? 1 : Math.max(1, count));
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            paint.setColor(renderer.getSeriesRendererAt(s % renderer.getSeriesRendererCount()).getColor());
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = toX(series.getX(i)) + (type == Type.STACKED ? 0 : (s - (count - 1) / 2f) * width);
                float y = toY(series.getY(i));
                canvas.drawRect(x - width / 2, y, x + width / 2, toY(0), paint);
                drawValue(canvas, series.getY(i), x, y, paint);
            }
        }
    }
}

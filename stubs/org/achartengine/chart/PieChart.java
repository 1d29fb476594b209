// Small working replacement of the charting library (see ChartFactory): a pie, one slice per
// category in its renderer's colour, each labelled with its category.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class PieChart extends AbstractChart {

    private final CategorySeries series;
    private final DefaultRenderer renderer;

    public PieChart(CategorySeries series, DefaultRenderer renderer) {
        this.series = series;
        this.renderer = renderer;
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Paint paint) {
        int[] m = renderer.getMargins();
        float top = m[0] + drawTitle(canvas, renderer, width, paint);
        float cx = (m[1] + width - m[3]) / 2f, cy = (top + height - m[2]) / 2f;
        float radius = Math.min(width - m[1] - m[3], height - m[2] - top) / 2f * 0.75f;
        double total = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            total += series.getValue(i);
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(renderer.getLabelsTextSize());
        float angle = 0;
        for (int i = 0; i < series.getItemCount() && total > 0; i++) {
            float sweep = (float) (series.getValue(i) / total * 360);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor());
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            paint.setTextAlign(Math.cos(middle) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            // This stub places each label just outside the pie with no line to its slice, whereas
            // AChartEngine joins each label to its slice with a line.
            canvas.drawText(series.getCategory(i), cx + (float) Math.cos(middle) * radius * 1.08f,
                    cy + (float) Math.sin(middle) * radius * 1.08f, paint);
            angle += sweep;
        }
    }
}

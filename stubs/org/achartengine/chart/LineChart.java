// Small working replacement of the charting library (see ChartFactory): a line through each
// series' points, the points marked in their style, their values above them.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LineChart extends XYChart {

    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(dataset, renderer);
    }

    @Override
    protected void drawSeries(Canvas canvas, Paint paint) {
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer look = (XYSeriesRenderer) renderer.getSeriesRendererAt(s % renderer.getSeriesRendererCount());
            paint.setColor(look.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(look.getLineWidth());
            Path line = new Path();
            for (int i = 0; i < series.getItemCount(); i++) {
                if (i == 0) {
                    line.moveTo(toX(series.getX(i)), toY(series.getY(i)));
                } else {
                    line.lineTo(toX(series.getX(i)), toY(series.getY(i)));
                }
            }
            canvas.drawPath(line, paint);
            float r = renderer.getPointSize();
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = toX(series.getX(i)), y = toY(series.getY(i));
                paint.setStyle(look.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                if (look.getPointStyle() == PointStyle.DIAMOND) {
                    Path diamond = new Path();
                    diamond.moveTo(x, y - r);
                    diamond.lineTo(x + r, y);
                    diamond.lineTo(x, y + r);
                    diamond.lineTo(x - r, y);
                    diamond.close();
                    canvas.drawPath(diamond, paint);
                } else if (look.getPointStyle() == PointStyle.CIRCLE) {
                    canvas.drawCircle(x, y, r, paint);
                }
                drawValue(canvas, series.getY(i), x, y - r, paint);
            }
        }
    }
}

// Small working replacement of the charting library (see ChartFactory): a chart draws itself
// into a rectangle, its title at the top.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.renderer.DefaultRenderer;

public abstract class AbstractChart {

    /** Draws the chart into the rectangle from (0, 0) of the given size. */
    public abstract void draw(Canvas canvas, int width, int height, Paint paint);

    /** Draws the title centred at the top; returns the height it took. */
    protected float drawTitle(Canvas canvas, DefaultRenderer renderer, int width, Paint paint) {
        if (renderer.getChartTitle() == null || renderer.getChartTitle().isEmpty()) {
            return 0;
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(renderer.getChartTitleTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(renderer.getChartTitle(), width / 2f, renderer.getChartTitleTextSize() * 1.2f, paint);
        return renderer.getChartTitleTextSize() * 1.5f;
    }
}

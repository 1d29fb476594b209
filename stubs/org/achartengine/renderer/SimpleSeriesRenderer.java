// Small working replacement of the charting library (see ChartFactory): how one series is drawn.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {

    private int color = 0xff0000ff;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

// Small working replacement of the charting library (see ChartFactory): the axes of an x/y
// chart (titles, ranges, text labels on x), its grid, value labels, bar spacing, point size.
package org.achartengine.renderer;

import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {

    private String xTitle = "", yTitle = "";
    private float axisTitleTextSize = 12, chartValuesTextSize = 10, pointSize = 3;
    private double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
    private boolean displayChartValues, showGrid;
    private int xLabels = 5;
    private double barSpacing;
    private final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();

    public void setXTitle(String title) {
        xTitle = title;
    }

    public String getXTitle() {
        return xTitle;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public String getYTitle() {
        return yTitle;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public float getAxisTitleTextSize() {
        return axisTitleTextSize;
    }

    public void setChartValuesTextSize(float size) {
        chartValuesTextSize = size;
    }

    public float getChartValuesTextSize() {
        return chartValuesTextSize;
    }

    public void setXAxisMin(double value) {
        xMin = value;
    }

    public double getXAxisMin() {
        return xMin;
    }

    public void setXAxisMax(double value) {
        xMax = value;
    }

    public double getXAxisMax() {
        return xMax;
    }

    public void setYAxisMin(double value) {
        yMin = value;
    }

    public double getYAxisMin() {
        return yMin;
    }

    public void setYAxisMax(double value) {
        yMax = value;
    }

    public double getYAxisMax() {
        return yMax;
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    /** How many numeric labels the x axis gets; 0 leaves only the text labels. */
    public void setXLabels(int count) {
        xLabels = count;
    }

    public int getXLabels() {
        return xLabels;
    }

    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }

    public double getBarSpacing() {
        return barSpacing;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public TreeMap<Double, String> getXTextLabels() {
        return xTextLabels;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    public float getPointSize() {
        return pointSize;
    }
}

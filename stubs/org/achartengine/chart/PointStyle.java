// Small working replacement of the charting library (see ChartFactory): how a line's points look.
package org.achartengine.chart;

/**
 * AChartEngine also has X, TRIANGLE, SQUARE and POINT.
 */
public enum PointStyle {
    CIRCLE, DIAMOND
}

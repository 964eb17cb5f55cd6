/*
 * Declares a 3D flag and short-valued accessors for chart depth and gap depth.
 */
package com.tf.chart.control;

public interface AxisShortSettings extends ChartControl {

    boolean is3D();

    short getChartDepth();

    void setChartDepth(short left);

    short getGapDepth();

    void setGapDepth(short top);

}

/*
 * Declares a series visibility check and short-valued accessors for bar overlap and bar gap.
 */
package com.tf.chart.control;

public interface BarSpacingSettings extends ChartControl {

    boolean isSeriesVisible();

    short getBarOverlap();

    void setBarOverlap(short value);

    short getBarGap();

    void setBarGap(short value);

}

package com.tf.chartview.view2.constant;

/**
 * The chart view's constants, which the chart's actions implement.
 */
public interface ChartConstants {
}

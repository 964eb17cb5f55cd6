package com.tf.chartview;

/**
 * A chart component, as the pages that keep one name it: {@link ChartContext} and the interactive
 * ChartModel.
 */
public interface Chart {
}

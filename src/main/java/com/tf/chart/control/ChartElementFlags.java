/*
 * Read-only boolean display options for a chart element, exposed as a control target.
 */
package com.tf.chart.control;

public interface ChartElementFlags extends ControlTarget {
  boolean isShowLabels();

  boolean isShowValues();

  boolean isShowPercent();

  boolean isShowCategory();

  boolean isShowSeriesName();

  boolean isShowLegend();

  boolean isExploded();

  boolean isAutoText();
}

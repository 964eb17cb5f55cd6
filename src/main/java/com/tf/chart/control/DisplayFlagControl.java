/*
 * Declares boolean queries for chart label and legend-key display flags, plus setters for the
 * value and legend-key flags, on top of ChartControl.
 */
package com.tf.chart.control;

public interface DisplayFlagControl extends ChartControl {
  boolean isFlatBarOrBarOfPie();
  boolean isPieLikeOrSingleSeries();
  boolean isShowSeriesName();
  void setShowValue(boolean act);
  boolean isShowLegendKey();
  void setShowLegendKey(boolean act);
}

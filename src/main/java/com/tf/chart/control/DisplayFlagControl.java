package com.tf.chart.control;

public interface DisplayFlagControl extends ChartControl {
  boolean isShowValue();
  boolean isShowCategory();
  boolean isShowSeriesName();
  void setShowValue(boolean act);
  boolean isShowLegendKey();
  void setShowLegendKey(boolean act);
}

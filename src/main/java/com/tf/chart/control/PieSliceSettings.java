package com.tf.chart.control;

public interface PieSliceSettings extends ChartControl {

  boolean isLineShown();

  short getLineWeight();
  void setLineWeight(short i);

  short getLineDashStyle();
  void setLineDashStyle(short i);
}

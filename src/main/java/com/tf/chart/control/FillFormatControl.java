package com.tf.chart.control;

public interface FillFormatControl extends ChartControl, SeriesDataControl {
  boolean isFillVisible();
  boolean isBorderVisible();

  short getLineWidth();

  int getLineColor();
  void setLineColor(int alpha);

  int getFillColor();
  void setFillColor(int alpha);

  short getFillPattern();
  void setFillPattern(short i);

  short getLineStyle();
  void setLineStyle(short i);

  short getMarkerStyle();
  void setMarkerStyle(short i);

  boolean isSmooth();
  void setSmooth(boolean act);

  boolean isInvertNegative();
  void setInvertNegative(boolean act);
}

/*
 * Start angle and hole size of pie slices, and whether it is a pie.
 */
package com.tf.chart.control;

public interface PieSliceSettings extends ChartControl {

  boolean isPie();

  short getStartAngle();
  void setStartAngle(short i);

  short getHoleSize();
  void setHoleSize(short i);
}

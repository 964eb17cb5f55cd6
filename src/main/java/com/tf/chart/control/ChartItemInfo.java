/*
 * Reports a chart item's customized state and its byte-coded data type.
 */
package com.tf.chart.control;

public interface ChartItemInfo {
  boolean isCustomized();

  byte getDataType();
}

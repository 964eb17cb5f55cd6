/*
 * Passes the value, cast to Short, to a FillFormatControl target as its fill back color index.
 */
package com.tf.chart.control;

public class FillBackColorIndexHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    FillFormatControl markerControl = (FillFormatControl) model;
    Short shortValue = (Short) value;
    markerControl.setFillBackColorIndex(shortValue);
  }
}

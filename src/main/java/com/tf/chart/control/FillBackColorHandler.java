/*
 * Unboxes an Integer color and sets it as a FillFormatControl target's fill back color; a null
 * value throws.
 */
package com.tf.chart.control;

public class FillBackColorHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    FillFormatControl markerControl = (FillFormatControl) model;
    int intColor = ((Integer) value).intValue();
    markerControl.setFillBackColor(intColor);
  }
}

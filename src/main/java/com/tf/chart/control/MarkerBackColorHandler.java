/*
 * Passes the value, cast to Integer, to a MarkerFormatProperties target as its marker back color.
 */
package com.tf.chart.control;

public class MarkerBackColorHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    MarkerFormatProperties si = (MarkerFormatProperties) model;
    Integer intValue = (Integer) value;
    si.setMarkerBackColor(intValue);
  }
}

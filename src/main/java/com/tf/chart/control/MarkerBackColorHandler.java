package com.tf.chart.control;

public class MarkerBackColorHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    LineFormatProperties si = (LineFormatProperties) model;
    Integer intValue = (Integer) value;
    si.setBorderAlpha(intValue);
  }
}

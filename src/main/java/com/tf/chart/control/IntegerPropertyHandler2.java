package com.tf.chart.control;

public class IntegerPropertyHandler2 extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    LineFormatProperties si = (LineFormatProperties) model;
    Integer intValue = (Integer) value;
    si.setBorderAlpha(intValue);
  }
}

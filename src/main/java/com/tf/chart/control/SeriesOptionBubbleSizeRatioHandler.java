package com.tf.chart.control;

public class SeriesOptionBubbleSizeRatioHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    LineSettings si = (LineSettings) model;
    Short intValue = (Short) value;
    si.setLineWidth(intValue);
  }
}

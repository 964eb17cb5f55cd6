package com.tf.chart.control;

public class DoublePropertyHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    ChartSeriesProperties ssi = (ChartSeriesProperties) model;
    double i = ((Double) value).doubleValue();
    ssi.setBackcast(i);
  }
}

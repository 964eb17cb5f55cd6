package com.tf.chart.control;

public class FillBackColorIndexHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    SeriesMarkerControl markerControl = (SeriesMarkerControl) model;
    Short shortValue = (Short) value;
    markerControl.setLineStyle(shortValue);
  }
}

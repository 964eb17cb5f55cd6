package com.tf.chart.control;

public class FillBackColorHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    SeriesMarkerControl markerControl = (SeriesMarkerControl) model;
    int intColor = ((Integer) value).intValue();
    markerControl.setFillColor(intColor);
  }
}

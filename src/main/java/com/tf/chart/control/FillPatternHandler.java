package com.tf.chart.control;

public class FillPatternHandler extends PropertyHandler {

  public void apply(ControlTarget target, Object object) {
    SeriesMarkerControl markerTarget = (SeriesMarkerControl)target;    
    markerTarget.setMarkerStyle((Short)object);
  }

}

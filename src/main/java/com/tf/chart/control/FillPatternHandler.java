/*
 * Passes the value, cast to Short, to a FillFormatControl target as its fill pattern.
 */
package com.tf.chart.control;

public class FillPatternHandler extends PropertyHandler {

  public void apply(ControlTarget target, Object object) {
    FillFormatControl markerTarget = (FillFormatControl)target;    
    markerTarget.setFillPattern((Short)object);
  }

}

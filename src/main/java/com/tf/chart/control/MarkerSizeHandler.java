/*
 * Unboxes an Integer into a MarkerFormatProperties target's marker size; a null value throws.
 */
package com.tf.chart.control;

public class MarkerSizeHandler extends PropertyHandler {

  public void apply(ControlTarget target, Object object) {
    MarkerFormatProperties ops = (MarkerFormatProperties)target;    
    ops.setMarkerSize(((Integer)object).intValue());
  }

}

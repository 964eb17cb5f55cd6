/*
 * Takes a Boolean value, unboxes it and passes it to setColorAuto on a ThreeDimViewProperties
 * target; a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ThreeDimPerspectiveHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ThreeDimViewProperties)target).setColorAuto(((Boolean)val).booleanValue());
  }
}

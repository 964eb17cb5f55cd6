/*
 * Takes a Short value, unboxes it and passes it to setColorLevel on a ThreeDimViewProperties
 * target; a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ThreeDimHeightHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ThreeDimViewProperties)target).setColorLevel(((Short)val).shortValue());
  }
}

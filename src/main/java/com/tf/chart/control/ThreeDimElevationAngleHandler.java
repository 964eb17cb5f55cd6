/*
 * Takes a Short value, unboxes it and passes it to setIndex on a ThreeDimViewProperties target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ThreeDimElevationAngleHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ThreeDimViewProperties)target).setIndex(((Short)val).shortValue());
  }
}

/*
 * Takes a Boolean value, unboxes it and passes it to setAutoCross on a ChartAxisOptions target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ChartOptionsCategoryAxisDate2Handler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisOptions)target).setAutoCross(((Boolean)val).booleanValue());
  }
}

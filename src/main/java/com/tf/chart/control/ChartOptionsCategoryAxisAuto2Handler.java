/*
 * Takes a Boolean value, unboxes it and passes it to setAutoMinor on a ChartAxisOptions target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ChartOptionsCategoryAxisAuto2Handler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisOptions)target).setAutoMinor(((Boolean)val).booleanValue());
  }
}

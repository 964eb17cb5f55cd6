/*
 * Takes a Boolean value, unboxes it and passes it to setCrossAtMax on a ChartAxisOptions target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ChartOptionsCategoryAxisDateHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisOptions)target).setCrossAtMax(((Boolean)val).booleanValue());
  }
}

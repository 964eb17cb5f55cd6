/*
 * Takes a Short value, unboxes it and passes it to setUnitsOfBase on an IntPropertyModel target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisUnitsOfBaseHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((IntPropertyModel)target).setUnitsOfBase(((Short)val).shortValue());
  }
}

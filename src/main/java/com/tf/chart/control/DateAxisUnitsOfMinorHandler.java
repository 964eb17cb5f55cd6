/*
 * Takes a Short value, unboxes it and passes it to setUnitsOfMinor on an IntPropertyModel target;
 * a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisUnitsOfMinorHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((IntPropertyModel)target).setUnitsOfMinor(((Short)val).shortValue());
  }
}

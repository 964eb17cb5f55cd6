/*
 * Takes a Short value, unboxes it and passes it to setUnitsOfMajor on an IntPropertyModel target;
 * a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisUnitsOfMajorHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((IntPropertyModel)target).setUnitsOfMajor(((Short)val).shortValue());
  }
}

/*
 * Casts the target to DoublePropertyModel and hands it the Double for setMinorValue.
 */
package com.tf.chart.control;

public class ValueAxisMinorHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((DoublePropertyModel)target).setMinorValue((Double)val);
  }
}

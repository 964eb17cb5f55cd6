/*
 * Casts the target to DoublePropertyModel and hands it the Boolean for setMinAuto.
 */
package com.tf.chart.control;

public class ValueAxisMinAutoHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((DoublePropertyModel)target).setMinAuto((Boolean) val);
  }
}

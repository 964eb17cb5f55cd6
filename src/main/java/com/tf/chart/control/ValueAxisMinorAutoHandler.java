/*
 * Casts the target to DoublePropertyModel and hands it the Boolean for setMinorAuto.
 */
package com.tf.chart.control;

public class ValueAxisMinorAutoHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((DoublePropertyModel)target).setMinorAuto((Boolean) val);
  }
}

package com.tf.chart.control;

public class AutoCrossApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisOptions)target).setAutoCross(((Boolean)val).booleanValue());
  }
}

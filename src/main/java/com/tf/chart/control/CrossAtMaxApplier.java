package com.tf.chart.control;

public class CrossAtMaxApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisOptions)target).setCrossAtMax(((Boolean)val).booleanValue());
  }
}

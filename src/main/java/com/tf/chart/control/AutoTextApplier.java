package com.tf.chart.control;

public class AutoTextApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartDisplayOptions)target).setAutoText(((Boolean)val).booleanValue());
  }
}

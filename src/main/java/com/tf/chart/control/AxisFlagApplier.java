package com.tf.chart.control;

public class AxisFlagApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisProperties)target).setAxisFlag((Boolean) val);
  }
}

package com.tf.chart.control;

public class AxisValueApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisProperties)target).setAxisValue((Integer) val);
  }
}

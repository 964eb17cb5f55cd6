package com.tf.chart.control;

public class LineAutoHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartAxisProperties)target).setOutlineAuto((Boolean) val);
  }
}

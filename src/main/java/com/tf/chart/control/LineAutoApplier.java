package com.tf.chart.control;

public class LineAutoApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((AxisBoundsSettings)target).setLineAuto((Boolean) val);
  }
}

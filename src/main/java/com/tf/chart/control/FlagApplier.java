package com.tf.chart.control;

public class FlagApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((DoublePropertyModel)target).setFlag((Boolean) val);
  }
}

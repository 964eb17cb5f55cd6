package com.tf.chart.control;

public class OtherFlagApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((DoublePropertyModel)target).setOtherFlag((Boolean) val);
  }
}

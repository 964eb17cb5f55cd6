package com.tf.chart.control;

public class DoubleValueApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((DoublePropertyModel)target).setDoubleValue((Double)val);
  }
}

package com.tf.chart.control;

public class SecondaryShortValueApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((IntPropertyModel)target).setSecondaryShortValue(((Short)val).shortValue());
  }
}

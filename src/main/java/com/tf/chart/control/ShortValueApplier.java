package com.tf.chart.control;

public class ShortValueApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((IntPropertyModel)target).setShortValue(((Short)val).shortValue());
  }
}

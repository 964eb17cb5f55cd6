package com.tf.chart.control;

public class TertiaryShortValueApplier extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((IntPropertyModel)target).setTertiaryShortValue(((Short)val).shortValue());
  }
}

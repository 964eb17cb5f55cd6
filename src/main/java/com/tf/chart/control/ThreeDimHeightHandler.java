package com.tf.chart.control;

public class ThreeDimHeightHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((FontFormatProperties)target).setColorLevel(((Short)val).shortValue());
  }
}

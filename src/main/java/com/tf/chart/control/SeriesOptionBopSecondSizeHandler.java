package com.tf.chart.control;

public class SeriesOptionBopSecondSizeHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ValueAxisSettings) target).setDisplayUnits((Short) val);
  }
}

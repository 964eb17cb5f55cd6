package com.tf.chart.control;

public class LegendVerticalHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((AxisBoundsSettings)target).setLineAuto((Boolean) val);
  }
}

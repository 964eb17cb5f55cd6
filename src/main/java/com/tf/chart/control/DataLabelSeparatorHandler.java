package com.tf.chart.control;

public class DataLabelSeparatorHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((ChartDisplayOptions)target).setTitle((String)val); 
  }
}

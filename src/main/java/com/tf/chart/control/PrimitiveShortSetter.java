package com.tf.chart.control;

public class PrimitiveShortSetter extends PropertyHandler {

  
  public void apply(ControlTarget target, Object object) {
    ChartSeriesProperties sp = (ChartSeriesProperties)target;
    sp.setParentIndex(((Short)object).shortValue());
  }

}

package com.tf.chart.control;

public class BooleanPropertyHandler2 extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    ChartDisplayOptions optionModel = (ChartDisplayOptions) model;
    boolean bvalue = ((Boolean) value).booleanValue();
    optionModel.setTitleVisible(bvalue);
  }
}

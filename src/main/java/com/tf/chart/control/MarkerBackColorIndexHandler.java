package com.tf.chart.control;

public class MarkerBackColorIndexHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    MarkerFormatProperties fmtModel = (MarkerFormatProperties) model;
    fmtModel.setShadowType(((Short) value).shortValue());
  }
}

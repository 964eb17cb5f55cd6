package com.tf.chart.control;

public class SeriesShortValueHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    LineFormatProperties fmtModel = (LineFormatProperties) model;
    fmtModel.setShadowType(((Short) value).shortValue());
  }
}

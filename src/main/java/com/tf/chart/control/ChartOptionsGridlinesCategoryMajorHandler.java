/*
 * Casts the target to DataLabelOptions and the value to Boolean, then turns the label's value
 * display on or off with setShowValue.
 */
package com.tf.chart.control;

public class ChartOptionsGridlinesCategoryMajorHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    DataLabelOptions labelModel = (DataLabelOptions) model;
    Boolean bvalue = (Boolean) value;
    labelModel.setShowValue(bvalue);
  }
}

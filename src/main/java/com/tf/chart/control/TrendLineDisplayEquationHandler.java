/*
 * Unboxes a Boolean into a ChartSeriesProperties target's display-equation flag; a null value
 * throws.
 */
package com.tf.chart.control;

public class TrendLineDisplayEquationHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    ChartSeriesProperties ssi = (ChartSeriesProperties) model;
    ssi.setDisplayEquation(((Boolean) value).booleanValue());
  }
}

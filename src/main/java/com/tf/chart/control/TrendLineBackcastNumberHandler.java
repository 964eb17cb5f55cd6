/*
 * Unboxes a Double into a ChartSeriesProperties target's backcast; the value must be a Double, not
 * another number type.
 */
package com.tf.chart.control;

public class TrendLineBackcastNumberHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    ChartSeriesProperties ssi = (ChartSeriesProperties) model;
    double i = ((Double) value).doubleValue();
    ssi.setBackcast(i);
  }
}

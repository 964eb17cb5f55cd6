/*
 * Passes the value, cast to Short, to a BubbleSettings target as its bubble size type.
 */
package com.tf.chart.control;

public class SeriesOptionBubbleSizeTypeHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    BubbleSettings si = (BubbleSettings) model;
    Short shortValue = (Short) value;
    si.setBubbleSizeType(shortValue);
  }
}

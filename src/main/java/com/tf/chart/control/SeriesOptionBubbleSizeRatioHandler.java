/*
 * Passes the value, cast to Short, to a BubbleSettings target as its bubble size ratio.
 */
package com.tf.chart.control;

public class SeriesOptionBubbleSizeRatioHandler extends PropertyHandler {
  @Override
  public void apply(ControlTarget model, Object value) {
    BubbleSettings si = (BubbleSettings) model;
    Short intValue = (Short) value;
    si.setBubbleSizeRatio(intValue);
  }
}

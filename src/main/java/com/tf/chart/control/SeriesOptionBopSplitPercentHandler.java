/*
 * Passes a Short to a BarOfPieSettings target as its split percent.
 */
package com.tf.chart.control;

public class SeriesOptionBopSplitPercentHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((BarOfPieSettings) target).setSplitPercent((Short) val);
  }
}

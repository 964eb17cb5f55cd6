/*
 * Passes a Boolean to a BarOfPieSettings target's auto-split flag.
 */
package com.tf.chart.control;

public class SeriesOptionBopSplitAutoHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((BarOfPieSettings) target).setAutoSplit((Boolean) val);
  }
}

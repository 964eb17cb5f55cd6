/*
 * Passes a Short to a BarOfPieSettings target as its second size.
 */
package com.tf.chart.control;

public class SeriesOptionBopSecondSizeHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((BarOfPieSettings) target).setSecondSize((Short) val);
  }
}

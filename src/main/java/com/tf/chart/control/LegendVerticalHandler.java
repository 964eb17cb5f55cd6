/*
 * Passes a Boolean to a LegendPlacementSettings target's vertical flag.
 */
package com.tf.chart.control;

public class LegendVerticalHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((LegendPlacementSettings)target).setVertical((Boolean) val);
  }
}

/*
 * Passes a Boolean to a LineFormatControl target's outline-auto flag.
 */
package com.tf.chart.control;

public class LineAutoHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((LineFormatControl)target).setOutlineAuto((Boolean) val);
  }
}

/*
 * Passes an Integer to a LineFormatControl target as its outline color.
 */
package com.tf.chart.control;

public class LineColorHandler extends PropertyHandler{
  @Override
  public void apply(ControlTarget target, Object val){
    ((LineFormatControl)target).setOutlineColor((Integer) val);
  }
}

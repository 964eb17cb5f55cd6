/*
 * Passes the value, cast to Boolean, to a VisibilityFlagControl target's setBubble3D2 setter.
 */
package com.tf.chart.control;

public class SeriesOptionHighLowLineHandler extends PropertyHandler {

  public void apply(ControlTarget target, Object object) {
    VisibilityFlagControl flags = (VisibilityFlagControl)target;
    flags.setBubble3D2((Boolean)object);
  }

}

/*
 * Casts the target to VisibilityFlagControl and the value to Boolean, then passes it to
 * setBubble3D, without unboxing it here.
 */
package com.tf.chart.control;

public class SeriesOptionDropLineHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((VisibilityFlagControl)target).setBubble3D((Boolean)value);
    }
}

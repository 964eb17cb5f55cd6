/*
 * Passes a Boolean to a FillFormatControl target's invert-negative setting.
 */
package com.tf.chart.control;

public class FillInvertedNegativeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((FillFormatControl)target).setInvertNegative((Boolean)value);
    }
}

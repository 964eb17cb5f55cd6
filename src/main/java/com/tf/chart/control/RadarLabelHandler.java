/*
 * Unboxes a Boolean value and shows or hides the target control with it.
 */
package com.tf.chart.control;

public class RadarLabelHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((ToggleControl)target).setVisible(((Boolean) value).booleanValue());
    }
}

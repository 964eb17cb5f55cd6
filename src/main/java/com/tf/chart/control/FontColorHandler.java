/*
 * Passes an Integer to a FontSettings target as its label color.
 */
package com.tf.chart.control;

public class FontColorHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((FontSettings)target).setLabelColor((Integer)value);
    }
}

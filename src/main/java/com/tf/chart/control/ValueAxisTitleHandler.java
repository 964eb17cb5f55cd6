/*
 * Casts the value to String and stores it as the value-axis title.
 */
package com.tf.chart.control;

public class ValueAxisTitleHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((TextProperties)target).setValueAxisTitle((String)value);
    }
}

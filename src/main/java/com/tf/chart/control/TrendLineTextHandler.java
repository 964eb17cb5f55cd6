/*
 * Casts the value to String and sets it as the target's text.
 */
package com.tf.chart.control;

public class TrendLineTextHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((ChartSeriesProperties)target).setText((String)value);
    }
}

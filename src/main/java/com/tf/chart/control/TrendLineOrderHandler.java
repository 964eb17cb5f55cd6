/*
 * Copies a Byte control value into the series' trend-line order; a null value fails when unboxed.
 */
package com.tf.chart.control;

public class TrendLineOrderHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((ChartSeriesProperties)target).setOrder(((Byte)value).byteValue());
    }
}

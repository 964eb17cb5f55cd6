/*
 * Casts the value to String and sets it as the series-axis title.
 */
package com.tf.chart.control;

public class SeriesAxisTitleHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((TextProperties)target).setSeriesAxisTitle((String)value);
    }
}

/*
 * Unboxes a Byte into a ChartSeriesProperties target's regression type; a null value throws.
 */
package com.tf.chart.control;

public class TrendLineRegressionTypeHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((ChartSeriesProperties)target).setRegressionType(((Byte)value).byteValue());
    }
}

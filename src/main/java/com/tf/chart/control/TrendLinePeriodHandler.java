/*
 * Unboxes a Byte into a ChartSeriesProperties target's period.
 */
package com.tf.chart.control;

public class TrendLinePeriodHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((ChartSeriesProperties)target).setPeriod(((Byte)value).byteValue());
    }
}

/*
 * Casts the target to DataLabelOptions and passes the Boolean value to setShowSeriesName, without
 * unboxing it here.
 */
package com.tf.chart.control;

public class ChartOptionsGridlinesValueMajorHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((DataLabelOptions)target).setShowSeriesName((Boolean)value);
    }
}

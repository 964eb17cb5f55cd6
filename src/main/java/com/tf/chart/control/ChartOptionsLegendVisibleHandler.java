/*
 * Unboxes a Boolean value into a LegendProperties target's auto-legend flag; a null value throws.
 */
package com.tf.chart.control;

public class ChartOptionsLegendVisibleHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((LegendProperties)target).setAutoLegend(((Boolean)value).booleanValue());
    }
}

/*
 * Casts the state to Byte and passes it to setTickLabelMajorType of a ChartFlagProperties target.
 */
package com.tf.chart.control;

public class TickLabelMajorTypeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object state) {
        ((ChartFlagProperties)target).setTickLabelMajorType((Byte)state);
    }
}

/*
 * Casts the new value to Byte and passes it to setTickLabelType of a ChartFlagProperties target.
 */
package com.tf.chart.control;

public class TickLabelLabelTypeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object newValue){
        ((ChartFlagProperties)target).setTickLabelType((Byte)newValue);
    }
}

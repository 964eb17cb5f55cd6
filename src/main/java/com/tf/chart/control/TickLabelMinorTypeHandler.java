/*
 * Casts the state to Byte and passes it to setTickLabelMinorType of a ChartFlagProperties target.
 */
package com.tf.chart.control;

public class TickLabelMinorTypeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object state){
        ((ChartFlagProperties)target).setTickLabelMinorType((Byte)state);
    }
}

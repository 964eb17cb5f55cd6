/*
 * Passes a Short to a PieSliceSettings target as its hole size.
 */
package com.tf.chart.control;

public class SeriesOptionPieHoleSizeHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((PieSliceSettings)target).setHoleSize((Short)value);
    }
}

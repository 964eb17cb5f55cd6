/*
 * Passes a Short to a PieSliceSettings target as its start angle.
 */
package com.tf.chart.control;

public class SeriesOptionPieStartAngleHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((PieSliceSettings)target).setStartAngle((Short)value);
    }
}

/*
 * Passes a Short to a BarSpacingSettings target as its bar gap.
 */
package com.tf.chart.control;

public class SeriesOptionBarGapHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((BarSpacingSettings) prop).setBarGap((Short) value);
    }

}

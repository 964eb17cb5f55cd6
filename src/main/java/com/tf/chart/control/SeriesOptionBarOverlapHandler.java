/*
 * Passes a Short to a BarSpacingSettings target as its bar overlap.
 */
package com.tf.chart.control;

public class SeriesOptionBarOverlapHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((BarSpacingSettings)target).setBarOverlap((Short) value);
    }
}

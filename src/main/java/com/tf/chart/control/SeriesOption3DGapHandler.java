/*
 * Passes a Short to an AxisShortSettings target as its gap depth.
 */
package com.tf.chart.control;

public class SeriesOption3DGapHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((AxisShortSettings) prop).setGapDepth((Short) value);
    }

}

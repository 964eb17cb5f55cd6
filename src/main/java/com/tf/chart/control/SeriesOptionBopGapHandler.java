/*
 * Passes a Short to a BarOfPieSettings target as its gap.
 */
package com.tf.chart.control;

public class SeriesOptionBopGapHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((BarOfPieSettings) prop).setBopGap((Short) value);
    }

}

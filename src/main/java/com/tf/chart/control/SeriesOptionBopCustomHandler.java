/*
 * Passes a Boolean to a BarOfPieSettings target's custom-split flag.
 */
package com.tf.chart.control;

public class SeriesOptionBopCustomHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((BarOfPieSettings) prop).setCustomSplit((Boolean) value);
    }

}

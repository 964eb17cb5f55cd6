/*
 * Passes a Boolean to a LegendPlacementSettings target's auto-position flag.
 */
package com.tf.chart.control;

public class LegendAutoHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((LegendPlacementSettings) prop).setAutoPosition((Boolean) value);
    }

}

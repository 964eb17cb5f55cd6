/*
 * Unboxes a Byte into a LegendPlacementSettings target's spacing.
 */
package com.tf.chart.control;

public class LegendSpacingHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((LegendPlacementSettings) prop).setSpacing(((Byte) value).byteValue());
    }

}

/*
 * Unboxes a Byte into a LegendPlacementSettings target's placement.
 */
package com.tf.chart.control;

public class LegendDockedTypeHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((LegendPlacementSettings) prop).setPlacement(((Byte) value).byteValue());
    }

}

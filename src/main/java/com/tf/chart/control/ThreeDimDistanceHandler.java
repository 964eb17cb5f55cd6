/*
 * Unboxes a Short into a ThreeDimViewProperties target's color index; a null value throws.
 */
package com.tf.chart.control;

public class ThreeDimDistanceHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ThreeDimViewProperties) prop).setColorIndex(((Short) value)
                .shortValue());
    }

}

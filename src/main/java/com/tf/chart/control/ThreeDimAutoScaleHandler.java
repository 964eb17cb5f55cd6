/*
 * Unboxes a Boolean into a ThreeDimViewProperties target's back-mode-auto flag; a null value
 * throws.
 */
package com.tf.chart.control;

public class ThreeDimAutoScaleHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ThreeDimViewProperties) prop).setBackModeAuto(((Boolean) value)
                .booleanValue());
    }

}

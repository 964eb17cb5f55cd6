/*
 * Unboxes a Short into a FontSettings target's back mode.
 */
package com.tf.chart.control;

public class FontBackModeHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((FontSettings)target).setBackMode(((Short)value).shortValue());
    }
}

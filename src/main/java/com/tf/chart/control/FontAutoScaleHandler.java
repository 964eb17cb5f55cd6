/*
 * Passes a Boolean to a FontSettings target's font auto-scale setting.
 */
package com.tf.chart.control;

public class FontAutoScaleHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((FontSettings)target).setFontAutoScale((Boolean)value);
    }
}

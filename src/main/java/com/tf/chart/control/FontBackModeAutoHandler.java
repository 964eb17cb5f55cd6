/*
 * Applies a Boolean value as the font back-mode auto flag of a FontSettings target.
 */
package com.tf.chart.control;

public class FontBackModeAutoHandler extends PropertyHandler {
    @Override
	public void apply(ControlTarget target, Object value) {
        ((FontSettings)target).setFontBackModeAuto((Boolean) value);
    }
}

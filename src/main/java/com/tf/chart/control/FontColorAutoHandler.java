/*
 * Passes a Boolean to a FontSettings target's automatic font color flag.
 */
package com.tf.chart.control;

public class FontColorAutoHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FontSettings)target).setFontColorAuto(((Boolean)value));

	}

}

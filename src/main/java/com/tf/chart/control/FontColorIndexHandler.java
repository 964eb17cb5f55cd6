/*
 * Unboxes a Short into a FontSettings target's font color index.
 */
package com.tf.chart.control;

public class FontColorIndexHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FontSettings)target).setFontColorIndex(((Short)value).shortValue());

	}

}

/*
 * Unboxes a Short into a FontSettings target's font index.
 */
package com.tf.chart.control;

public class FontIndexHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FontSettings)target).setFontIndex(((Short)value).shortValue());

	}

}

/*
 * Unboxes a Byte value into setBorderStyle on a TextLabelModel target; a null value throws
 * NullPointerException.
 */
package com.tf.chart.control;

public class TextHorizontalHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextLabelModel)target).setBorderStyle(((Byte)value).byteValue());

	}

}

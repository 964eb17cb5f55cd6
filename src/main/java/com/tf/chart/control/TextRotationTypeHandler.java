/*
 * Takes a Byte value, unboxes it and passes it to setBorderPattern on a FrameBorderProperties
 * target; a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class TextRotationTypeHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FrameBorderProperties)target).setBorderPattern(((Byte)value).byteValue());

	}

}

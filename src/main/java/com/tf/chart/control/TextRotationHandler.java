/*
 * Takes a Short value, unboxes it and passes it to setBorderWeight on a FrameBorderProperties
 * target; a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class TextRotationHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FrameBorderProperties)target).setBorderWeight(((Short)value).shortValue());
		
	}

}

/*
 * Unboxes a Short value and passes it to setSize on a SizeControl target; a null value throws
 * NullPointerException.
 */
package com.tf.chart.control;

public class FrameBorderTypeHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((SizeControl)target).setSize(((Short)value).shortValue());

	}

}

/*
 * Unboxes a Short value and sets it as the major tick type of an AxisTickProperties target; a null
 * value throws NullPointerException.
 */
package com.tf.chart.control;

public class CatSerAxisCrossHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((AxisTickProperties)target).setMajorTickType(((Short)value).shortValue());

	}

}

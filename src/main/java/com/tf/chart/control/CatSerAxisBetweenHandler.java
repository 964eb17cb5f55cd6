/*
 * Takes a Boolean value, unboxes it and passes it to setReverse on an AxisTickProperties target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class CatSerAxisBetweenHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((AxisTickProperties)target).setReverse(((Boolean)value).booleanValue());

	}

}

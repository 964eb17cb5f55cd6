/*
 * Unboxes a Boolean value into setCrossAtMax on an AxisTickProperties target; a value or target of
 * another type throws ClassCastException.
 */
package com.tf.chart.control;

public class CatSerAxisCrossAtMaxHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((AxisTickProperties)target).setCrossAtMax(((Boolean)value).booleanValue());

	}

}

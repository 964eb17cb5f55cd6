/*
 * Takes a Boolean value, unboxes it and passes it to setMajorAuto on an IntPropertyModel target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisMajorAutoHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setMajorAuto(((Boolean)value).booleanValue());

	}

}

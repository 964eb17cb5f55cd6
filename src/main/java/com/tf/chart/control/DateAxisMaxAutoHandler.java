/*
 * Unboxes a Boolean value into setMaxAuto on an IntPropertyModel target; a null value throws
 * NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisMaxAutoHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setMaxAuto(((Boolean)value).booleanValue());

	}

}

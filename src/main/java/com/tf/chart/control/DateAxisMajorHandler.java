/*
 * Unboxes an Integer value into setMajorValue on an IntPropertyModel target; a null value throws
 * NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisMajorHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setMajorValue(((Integer)value).intValue());

	}

}

/*
 * Unboxes an Integer value into setMaxValue on an IntPropertyModel target; a null value throws
 * NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisMaxHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setMaxValue(((Integer)value).intValue());

	}

}

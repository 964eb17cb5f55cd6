/*
 * Takes a Short value, unboxes it and sets it as the level of a ChartElementProperties target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class AxisNumberFormatHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartElementProperties)target).setLevel(((Short)value).shortValue());

	}

}

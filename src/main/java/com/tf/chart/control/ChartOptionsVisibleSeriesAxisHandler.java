/*
 * Takes a Boolean value, unboxes it and passes it to setAutoMax on a ChartAxisOptions target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ChartOptionsVisibleSeriesAxisHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartAxisOptions)target).setAutoMax(((Boolean)value).booleanValue());

	}

}

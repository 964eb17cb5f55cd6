/*
 * Casts the target to ChartAxisOptions and passes the Boolean value to setReversed, without
 * unboxing it here.
 */
package com.tf.chart.control;

public class ChartOptionsVisibleCategoryAxisHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartAxisOptions)target).setReversed(((Boolean)value));

	}

}

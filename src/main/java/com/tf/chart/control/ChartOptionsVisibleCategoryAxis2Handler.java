/*
 * Casts the target to ChartAxisOptions and passes the Boolean value to setAutoMajor, without
 * unboxing it here.
 */
package com.tf.chart.control;

public class ChartOptionsVisibleCategoryAxis2Handler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartAxisOptions)target).setAutoMajor(((Boolean)value));

	}

}

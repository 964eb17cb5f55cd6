/*
 * Casts the target to TextFlagModel and passes the Boolean value to setSmoothLine, without
 * unboxing it here.
 */
package com.tf.chart.control;

public class SeriesFormatSmoothLineHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextFlagModel)target).setSmoothLine(((Boolean)value));

	}

}

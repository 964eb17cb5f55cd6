/*
 * Casts the target to DoublePropertyModel and hands it the Boolean for setCrossAtMax.
 */
package com.tf.chart.control;

public class ValueAxisCrossAtMaxHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setCrossAtMax(((Boolean)value));

	}

}

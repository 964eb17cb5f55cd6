/*
 * Casts the target to DoublePropertyModel and hands it the Boolean for setLogScale.
 */
package com.tf.chart.control;

public class ValueAxisLogScaleHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setLogScale(((Boolean)value));

	}

}

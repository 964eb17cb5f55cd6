/*
 * Casts the target to DoublePropertyModel and hands it the Boolean for setCrossAuto.
 */
package com.tf.chart.control;

public class ValueAxisCrossAutoHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setCrossAuto(((Boolean)value));

	}

}

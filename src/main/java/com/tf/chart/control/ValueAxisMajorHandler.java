/*
 * Casts the target to DoublePropertyModel and hands it the Double for setMajorValue.
 */
package com.tf.chart.control;

public class ValueAxisMajorHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setMajorValue(((Double)value));
		
	}

}

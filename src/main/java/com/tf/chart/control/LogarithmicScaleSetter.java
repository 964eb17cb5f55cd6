package com.tf.chart.control;

public class LogarithmicScaleSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setLogarithmicScale(((Boolean)value));

	}

}

package com.tf.chart.control;

public class CrossesAtMaximumSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setCrossesAtMaximum(((Boolean)value));

	}

}

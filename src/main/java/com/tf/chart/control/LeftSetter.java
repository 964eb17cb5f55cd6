package com.tf.chart.control;

public class LeftSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((AxisShortSettings)target).setLeft(((Short)value));

	}

}

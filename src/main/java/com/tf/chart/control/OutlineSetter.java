package com.tf.chart.control;

public class OutlineSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextFlagModel)target).setOutline(((Boolean)value).booleanValue());

	}

}

package com.tf.chart.control;

public class HorizontalBorderSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextFlagModel)target).setHorizontalBorder(((Boolean)value));

	}

}

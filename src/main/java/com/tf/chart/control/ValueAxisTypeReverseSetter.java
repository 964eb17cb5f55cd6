package com.tf.chart.control;

public class ValueAxisTypeReverseSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartAxisOptions)target).setValueAxisTypeReverse(((Boolean)value).booleanValue());

	}

}

package com.tf.chart.control;

public class AxisReverseSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartAxisOptions)target).setAxisReverse(((Boolean)value));

	}

}

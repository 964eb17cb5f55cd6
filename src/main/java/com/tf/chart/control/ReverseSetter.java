package com.tf.chart.control;

public class ReverseSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((AxisTickProperties)target).setReverse(((Boolean)value).booleanValue());

	}

}

package com.tf.chart.control;

public class DateAutoMaximumSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setDateAutoMaximum(((Boolean)value).booleanValue());

	}

}

package com.tf.chart.control;

public class DateMaximumSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setDateMaximum(((Integer)value).intValue());

	}

}

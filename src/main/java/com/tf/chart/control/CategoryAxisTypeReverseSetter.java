package com.tf.chart.control;

public class CategoryAxisTypeReverseSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartAxisOptions)target).setCategoryAxisTypeReverse(((Boolean)value));

	}

}

package com.tf.chart.control;

public class DateAutoMajorUnitSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setDateAutoMajorUnit(((Boolean)value).booleanValue());

	}

}

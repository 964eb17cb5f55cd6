package com.tf.chart.control;

public class DateMajorUnitSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((IntPropertyModel)target).setDateMajorUnit(((Integer)value).intValue());

	}

}

package com.tf.chart.control;

public class MajorUnitSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setMajorUnit(((Double)value));
		
	}

}

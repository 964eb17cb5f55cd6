package com.tf.chart.control;

public class AutoCrossesAtSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DoublePropertyModel)target).setAutoCrossesAt(((Boolean)value));

	}

}

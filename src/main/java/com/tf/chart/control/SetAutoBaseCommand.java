package com.tf.chart.control;

public class SetAutoBaseCommand extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DateAxisFlagSettings)target).setAutoBase(((Boolean)value).booleanValue());
	}

}

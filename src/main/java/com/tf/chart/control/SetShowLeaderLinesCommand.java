package com.tf.chart.control;

public class SetShowLeaderLinesCommand extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DataLabelOptions) target).setShowLeaderLines((Boolean)value);
	}

}

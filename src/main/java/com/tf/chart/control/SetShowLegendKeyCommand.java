package com.tf.chart.control;

public class SetShowLegendKeyCommand extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DisplayFlagControl)target).setShowLegendKey((Boolean)value);
	}

}

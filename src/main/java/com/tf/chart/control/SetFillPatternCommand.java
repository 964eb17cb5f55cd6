package com.tf.chart.control;

public class SetFillPatternCommand extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((SeriesMarkerControl)target).setFillPattern(((Short)value).shortValue());
	}

}

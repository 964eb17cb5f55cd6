package com.tf.chart.control;

public class FillForeColorHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((SeriesMarkerControl)target).setLineColor(((Integer)value).intValue());
	}

}

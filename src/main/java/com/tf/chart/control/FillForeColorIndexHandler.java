package com.tf.chart.control;

public class FillForeColorIndexHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((SeriesMarkerControl)target).setFillPattern(((Short)value).shortValue());
	}

}

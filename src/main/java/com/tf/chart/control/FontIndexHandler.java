package com.tf.chart.control;

public class FontIndexHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FontSettings)target).setLabelSize(((Short)value).shortValue());

	}

}

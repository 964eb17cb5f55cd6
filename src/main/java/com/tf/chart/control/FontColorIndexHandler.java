package com.tf.chart.control;

public class FontColorIndexHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FontSettings)target).setLabelFontSize(((Short)value).shortValue());

	}

}

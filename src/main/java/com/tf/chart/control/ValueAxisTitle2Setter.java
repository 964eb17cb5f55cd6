package com.tf.chart.control;

public class ValueAxisTitle2Setter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((AbstractDataEditor)target).setValueAxisTitle2((String)value);

	}

}

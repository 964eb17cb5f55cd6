package com.tf.chart.control;

public class LabelBoldSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((SeriesLabelControl)target).setLabelBold(((Boolean)value));

	}

}

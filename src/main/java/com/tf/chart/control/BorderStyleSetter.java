package com.tf.chart.control;

public class BorderStyleSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextLabelModel)target).setBorderStyle(((Byte)value).byteValue());

	}

}

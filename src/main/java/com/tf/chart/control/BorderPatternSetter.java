package com.tf.chart.control;

public class BorderPatternSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextLabelModel)target).setBorderPattern(((Byte)value).byteValue());

	}

}

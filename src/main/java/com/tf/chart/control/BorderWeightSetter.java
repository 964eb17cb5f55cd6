package com.tf.chart.control;

public class BorderWeightSetter extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextLabelModel)target).setBorderWeight(((Short)value).shortValue());
		
	}

}

package com.tf.chart.control;

public class SetShowBubbleSizeCommand extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((VisibilityFlagControl)target).setShowBubbleSize((Boolean) value);
	}

}

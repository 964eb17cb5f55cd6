/*
 * Casts the target to DataLabelOptions and passes the Boolean value to setShowBubbleSize, without
 * unboxing it here.
 */
package com.tf.chart.control;

public class ChartOptionsGridlinesSeriesMajorHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DataLabelOptions)target).setShowBubbleSize((Boolean)value);
	}

}

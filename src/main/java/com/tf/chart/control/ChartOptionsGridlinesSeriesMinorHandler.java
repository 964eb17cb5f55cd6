/*
 * Casts the target to DataLabelOptions and passes the Boolean value to setShowLeaderLines, without
 * unboxing it here.
 */
package com.tf.chart.control;

public class ChartOptionsGridlinesSeriesMinorHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DataLabelOptions) target).setShowLeaderLines((Boolean)value);
	}

}

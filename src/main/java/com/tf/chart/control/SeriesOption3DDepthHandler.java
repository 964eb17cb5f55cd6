/*
 * Passes a Short to an AxisShortSettings target as its chart depth.
 */
package com.tf.chart.control;

public class SeriesOption3DDepthHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((AxisShortSettings)target).setChartDepth(((Short)value));

	}

}

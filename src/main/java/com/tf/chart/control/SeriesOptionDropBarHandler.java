/*
 * Casts the target to VisibilityFlagControl and passes the Boolean value to setShowBubbleSize,
 * without unboxing it here.
 */
package com.tf.chart.control;

public class SeriesOptionDropBarHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((VisibilityFlagControl)target).setShowBubbleSize((Boolean) value);
	}

}

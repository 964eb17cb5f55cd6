/*
 * Casts the target to DisplayFlagControl and passes the Boolean value to setShowLegendKey, without
 * unboxing it here.
 */
package com.tf.chart.control;

public class SeriesOptionCommonVaryColorHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DisplayFlagControl)target).setShowLegendKey((Boolean)value);
	}

}

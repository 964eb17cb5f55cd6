/*
 * Unboxes an Integer into a FillFormatControl target's fill fore color.
 */
package com.tf.chart.control;

public class FillForeColorHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FillFormatControl)target).setFillForeColor(((Integer)value).intValue());
	}

}

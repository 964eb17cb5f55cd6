/*
 * Unboxes a Short into a FillFormatControl target's fill fore color index.
 */
package com.tf.chart.control;

public class FillForeColorIndexHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((FillFormatControl)target).setFillForeColorIndex(((Short)value).shortValue());
	}

}

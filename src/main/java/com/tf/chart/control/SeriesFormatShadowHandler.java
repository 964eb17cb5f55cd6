/*
 * Takes a Boolean value, unboxes it and passes it to setShadowValue on a TextFlagModel target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class SeriesFormatShadowHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextFlagModel)target).setShadowValue(((Boolean)value).booleanValue());

	}

}

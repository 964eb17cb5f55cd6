/*
 * Unboxes a Short into a MarkerFormatProperties target's marker fore color index.
 */
package com.tf.chart.control;

public class MarkerForeColorIndexHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((MarkerFormatProperties)target).setMarkerForeColorIndex(((Short)value).shortValue());
	}

}

/*
 * Passes a Boolean to a MarkerFormatProperties target's back-hidden flag.
 */
package com.tf.chart.control;

public class MarkerNotShowBackHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((MarkerFormatProperties)target).setMarkerBackHidden((Boolean)value);
	}

}

/*
 * Unboxes a Boolean into a DataTableFormatSettings target's auto-base flag.
 */
package com.tf.chart.control;

public class DataTableBorderHorizontalHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DataTableFormatSettings)target).setAutoBase(((Boolean)value).booleanValue());
	}

}

/*
 * Unboxes a Boolean into a DataTableFormatSettings target's auto-major flag.
 */
package com.tf.chart.control;

public class DataTableBorderOutlineHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((DataTableFormatSettings)target).setAutoMajor(((Boolean)value).booleanValue());
	}

}

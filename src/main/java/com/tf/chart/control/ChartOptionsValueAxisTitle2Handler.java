/*
 * Sets a TextProperties target's second value axis title to the String value.
 */
package com.tf.chart.control;

public class ChartOptionsValueAxisTitle2Handler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextProperties)target).setValueAxisTitle2((String)value);

	}

}

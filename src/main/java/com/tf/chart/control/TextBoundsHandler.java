/*
 * Casts the value to a java.awt.Rectangle and passes it to setBounds on a TextLabelModel target.
 */
package com.tf.chart.control;

import java.awt.Rectangle;

public class TextBoundsHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((TextLabelModel)target).setBounds((Rectangle)value);

	}

}

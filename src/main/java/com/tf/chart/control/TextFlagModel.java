/*
 * Declares get and set pairs for a control's smooth-line, 3-D bubble and shadow flags.
 */
package com.tf.chart.control;

public interface TextFlagModel extends ChartControl {

	boolean isSmoothLine();

	void setSmoothLine(boolean value);

	boolean isBubble3DValue();

	void setBubble3DValue(boolean value);

	boolean isShadow();

	void setShadowValue(boolean value);
}

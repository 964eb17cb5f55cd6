package com.tf.chart.control;

public interface TextFlagModel extends ChartControl {

	boolean hasHorizontalBorder();

	void setHorizontalBorder(boolean value);

	boolean hasVerticalBorder();

	void setVerticalBorder(boolean value);

	boolean hasOutline();

	void setOutline(boolean value);
}

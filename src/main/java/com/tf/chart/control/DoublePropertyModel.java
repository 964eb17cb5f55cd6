/*
 * Declares an axis-scale contract in double values: minimum, maximum, major and minor unit, and
 * cross value, each with an auto flag, plus log-scale, reversed and cross-at-maximum switches.
 */
package com.tf.chart.control;

public interface DoublePropertyModel extends ChartControl {
	/**
	 * Read and write names differ here, for example getMinimum beside setMinValue.
	 */
	double getMinimum();
	void setMinValue(double value);
	double getMaximum();
	void setMaxValue(double value);
	double getMajorUnit();
	void setMajorValue(double value);
	double getMinorUnit();
	void setMinorValue(double value);
	double getCrossValue();
	void setCrossValue(double value);
	boolean isMinAuto();
	void setMinAuto(boolean value);
	boolean isMaxAuto();
	void setMaxAuto(boolean value);
	boolean isMajorAuto();
	void setMajorAuto(boolean value);
	boolean isMinorAuto();
	void setMinorAuto(boolean value);
	boolean isCrossAuto();
	void setCrossAuto(boolean value);
	boolean isLogScale();
	void setLogScale(boolean value);
	boolean isReversed();
	void setReversed(boolean value);
	boolean isCrossAtMax();
	void setCrossAtMax(boolean value);
}

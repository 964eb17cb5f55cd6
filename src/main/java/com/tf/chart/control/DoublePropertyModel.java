package com.tf.chart.control;

public interface DoublePropertyModel extends ChartControl {
	double getMinimum();
	void setMinimum(double value);
	double getMaximum();
	void setMaximum(double value);
	double getMajorUnit();
	void setMajorUnit(double value);
	double getMinorUnit();
	void setMinorUnit(double value);
	double getCrossesAt();
	void setCrossesAt(double value);
	boolean isAutoMinimum();
	void setAutoMinimum(boolean value);
	boolean isAutoMaximum();
	void setAutoMaximum(boolean value);
	boolean isAutoMajorUnit();
	void setAutoMajorUnit(boolean value);
	boolean isAutoMinorUnit();
	void setAutoMinorUnit(boolean value);
	boolean isAutoCrossesAt();
	void setAutoCrossesAt(boolean value);
	boolean isLogarithmicScale();
	void setLogarithmicScale(boolean value);
	boolean isValuesInReverseOrder();
	void setValuesInReverseOrder(boolean value);
	boolean isCrossesAtMaximum();
	void setCrossesAtMaximum(boolean value);
}

package com.tf.chart.control;

public interface IntPropertyModel extends com.tf.chart.control.AxisTickProperties {
	int getDateMinimum();
	void setDateMinimum(int value);
	int getDateMaximum();
	void setDateMaximum(int value);
	int getDateMajorUnit();
	void setDateMajorUnit(int value);
	short getDateMajorUnitType();
	void setDateMajorUnitType(short value);
	int getDateMinorUnit();
	void setDateMinorUnit(int value);
	short getDateMinorUnitType();
	void setDateMinorUnitType(short value);
	short getDateBaseUnit();
	void setDateBaseUnit(short value);
	int getDateCrossesAt();
	void setDateCrossesAt(int value);
	boolean isDateAutoMinimum();
	void setDateAutoMinimum(boolean value);
	boolean isDateAutoMaximum();
	void setDateAutoMaximum(boolean value);
	boolean isDateAutoMajorUnit();
	void setDateAutoMajorUnit(boolean value);
	boolean isDateAutoMinorUnit();
	void setDateAutoMinorUnit(boolean value);
	boolean isDateAxis();
	void setDateAxis(boolean value);
	boolean isDateAutoBaseUnit();
	void setDateAutoBaseUnit(boolean value);
	boolean isDateAutoCrossesAt();
	void setDateAutoCrossesAt(boolean value);
	boolean isAutoDateAxis();
	void setAutoDateAxis(boolean value);
}

/*
 * Integer form of the axis-scale contract, extending AxisTickProperties: min, max, major and minor
 * values with short unit codes, a base unit, a cross date, their auto flags, and placement
 * switches.
 */
package com.tf.chart.control;

public interface IntPropertyModel extends com.tf.chart.control.AxisTickProperties {
	int getMinValue();
	void setMinValue(int value);
	int getMaxValue();
	void setMaxValue(int value);
	int getMajorValue();
	void setMajorValue(int value);
	short getUnitsOfMajor();
	void setUnitsOfMajor(short value);
	int getMinorValue();
	void setMinorValue(int value);
	short getUnitsOfMinor();
	void setUnitsOfMinor(short value);
	short getUnitsOfBase();
	void setUnitsOfBase(short value);
	int getCrossDate();
	void setCrossDate(int value);
	boolean isMinAuto();
	void setMinAuto(boolean value);
	boolean isMaxAuto();
	void setMaxAuto(boolean value);
	boolean isMajorAuto();
	void setMajorAuto(boolean value);
	boolean isMinorAuto();
	void setMinorAuto(boolean value);
	/**
	 * isBetweenCategories has no same-named setter; setLabelOnTick is the boolean setter declared
	 * beside it, as setReservedFlag is beside isCrossAtMax2.
	 */
	boolean isBetweenCategories();
	void setLabelOnTick(boolean value);
	boolean isBaseAuto();
	void setBaseAuto(boolean value);
	boolean isCrossAuto();
	void setCrossAuto(boolean value);
	boolean isCrossAtMax2();
	void setReservedFlag(boolean value);
}

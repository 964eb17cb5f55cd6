package com.tf.chart.control;

public interface BarOfPieSettings extends ChartControl {

    boolean isAutoScale();

    double getMajorValue();

    short getUnitsOfMajor();

    short getUnitsOfMinor();

    boolean isCrossAuto();

    void setCrossAuto(boolean value);

    short getCrossType();

    void setCrossType(short cross_type);

    double getMinValue();

    void setMinValue(double value);

    short getMinorUnits();

    void setMinorUnits(short units);

    short getBaseUnits();

    void setBaseUnits(short units);

    short getDisplayUnits();

    void setDisplayUnits(short units);

    short getTickMarks();

    void setTickMarks(short mark);

    boolean isLogScale();

    void setLogScale(boolean value);

}

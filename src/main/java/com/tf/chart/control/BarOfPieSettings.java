package com.tf.chart.control;

public interface BarOfPieSettings extends ChartControl {

    boolean isAutoScale();

    double getMajorValue();

    short getUnitsOfMajor();

    short getUnitsOfMinor();

    boolean isCustomSplit();

    void setCustomSplit(boolean value);

    short getSplitType();

    void setSplitType(short cross_type);

    double getSplitValue();

    void setSplitValue(double value);

    short getSplitPosition();

    void setSplitPosition(short units);

    short getSplitPercent();

    void setSplitPercent(short units);

    short getSecondSize();

    void setSecondSize(short units);

    short getBopGap();

    void setBopGap(short mark);

    boolean isAutoSplit();

    void setAutoSplit(boolean value);

}

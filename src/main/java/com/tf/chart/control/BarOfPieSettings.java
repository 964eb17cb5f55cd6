/*
 * Declares read-only scale queries (the auto-scale flag, the major value, and the major and minor
 * unit counts). Alongside them are getter and setter pairs for the split settings, second size and
 * gap, and the custom-split and auto-split flags, with most numbers held as short.
 */
package com.tf.chart.control;

public interface BarOfPieSettings extends ChartControl {

    boolean isAutoScale();

    double getMajorValue();

    short getUnitsOfMajor();

    short getUnitsOfMinor();

    boolean isCustomSplit();

    void setCustomSplit(boolean value);

    short getSplitType();

    void setSplitType(short type);

    double getSplitValue();

    void setSplitValue(double value);

    short getSplitPosition();

    void setSplitPosition(short position);

    short getSplitPercent();

    void setSplitPercent(short percent);

    short getSecondSize();

    void setSecondSize(short size);

    short getBopGap();

    void setBopGap(short gap);

    boolean isAutoSplit();

    void setAutoSplit(boolean value);

}

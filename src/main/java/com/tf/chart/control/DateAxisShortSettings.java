package com.tf.chart.control;

public interface DateAxisShortSettings extends ChartControl {

    boolean isSeriesVisible();

    short getUnitsOfBase();

    void setUnitsOfBase(short value);

    short getUnitsOfMajor2();

    void setUnitsOfMajor(short value);

}

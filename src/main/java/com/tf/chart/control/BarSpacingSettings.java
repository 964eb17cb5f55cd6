package com.tf.chart.control;

public interface BarSpacingSettings extends ChartControl {

    boolean isSeriesVisible();

    short getUnitsOfBase();

    void setUnitsOfBase(short value);

    short getUnitsOfMajor2();

    void setUnitsOfMajor(short value);

}

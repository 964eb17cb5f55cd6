package com.tf.chart.control;

public interface ChartFlagProperties extends ChartControl {

    public boolean isScaleEnabled();

    public boolean isTickMarkEnabled();

    public boolean isTickLabelEnabled();

    public boolean isNumberFormatEnabled();

    public byte getTickLabelMajorType();

    public void setTickLabelMajorType(byte value);

    public byte getTickLabelMinorType();

    public void setTickLabelMinorType(byte value);

    public byte getTickLabelType();

    public void setTickLabelType(byte value);

    /** Whether the tick marks' inside and outside options are off. */
    public boolean isMiddleValuesDisabled();

    /** Whether the tick labels may be placed high. */
    public boolean isThirdGroupValue2Allowed();
}

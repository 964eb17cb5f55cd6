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
}

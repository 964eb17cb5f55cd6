package com.tf.chart.control;

public interface ChartFlagProperties extends ChartControl {

    public boolean isMajorTickMarkEnabled();

    public boolean isMinorTickMarkEnabled();

    public boolean isTickLabelEnabled();

    public boolean isAxisLineEnabled();

    public byte getMajorTickMark();

    public void setMajorTickMark(byte majorTickMark);

    public byte getMinorTickMark();

    public void setMinorTickMark(byte minorTickMark);

    public byte getTickLabelPosition();

    public void setTickLabelPosition(byte tickLabelPosition);
}

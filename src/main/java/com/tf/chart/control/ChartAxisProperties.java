package com.tf.chart.control;

public interface ChartAxisProperties extends ChartControl {

    public short getLineColor();

    public short getLinePattern();

    public short getLineWeight();

    public int getCrossingPoint();

    public short getLabelInterval();

    public short getTickMarkInterval();

    public short getBaseUnit();

    public boolean isReversed();

    public boolean isCategoryAxis();

    public boolean isValueAxis();

    public void setReversed(boolean b);

    public boolean isDepthAxis();

    public void setCrossingPoint(int value);

    public void setLabelInterval(short value);

    public void setTickMarkInterval(short value);

    public void setBaseUnit(short value);

    public boolean isDateAxis();

    public boolean isVisible();
}

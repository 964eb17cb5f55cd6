package com.tf.chart.control;

/** The line format of a chart element (LineControl, BaseFormatControl): keys Line*. */
public interface ChartAxisProperties extends ChartControl {

    public int getOutlineColor();

    public short getOutlineColorIndex();

    public short getOutlinePattern();

    public short getOutlineWeight();

    public boolean isOutlineAuto();

    public void setOutlineAuto(boolean auto);

    public void setOutlineColor(int color);

    public void setOutlineColorIndex(short index);

    public void setOutlinePattern(short pattern);

    public void setOutlineWeight(short weight);
}

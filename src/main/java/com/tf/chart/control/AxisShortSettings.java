package com.tf.chart.control;

public interface AxisShortSettings extends ChartControl {

    boolean isHidden();

    short getLeft();

    void setLeft(short left);

    short getTop();

    void setTop(short top);

}

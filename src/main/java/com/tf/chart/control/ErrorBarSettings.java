package com.tf.chart.control;

public interface ErrorBarSettings extends ChartControl {

    boolean isFillAuto();

    boolean isInvertedNegative();

    double getTransparency();

    byte getPatternIndex(boolean foreground);

    double getBackAlpha(boolean background);

    byte getForeAlpha(boolean foreground);

    void setColors(boolean background, byte palette_index, byte color_index,
            double alpha);

    boolean isGradient();

    void setGradient(boolean flag);

}

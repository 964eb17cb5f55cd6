package com.tf.chart.control;

public interface ErrorBarSettings extends ChartControl {

    boolean isXErrorBarAllowed();

    boolean isErrorBarAllowed();

    double getAxisCrossValue();

    byte getErrorBarValueType(boolean foreground);

    double getErrorBarValue(boolean background);

    byte getErrorBarType(boolean foreground);

    void setErrorBarValues(boolean background, byte palette_index, byte color_index,
            double alpha);

    boolean isTShaped();

    void setTShaped(boolean flag);

}

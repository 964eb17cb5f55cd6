/*
 * Declares error bar queries, a T-shape flag and one bulk setter. The per-set getters take a
 * boolean selector, and setErrorBarValues writes type, value type and value for one set together.
 */
package com.tf.chart.control;

public interface ErrorBarSettings extends ChartControl {

    boolean isXErrorBarAllowed();

    boolean isErrorBarAllowed();

    double getAxisCrossValue();

    byte getErrorBarValueType(boolean foreground);

    double getErrorBarValue(boolean background);

    byte getErrorBarType(boolean foreground);

    void setErrorBarValues(boolean background, byte type, byte valueType,
            double value);

    boolean isTShaped();

    void setTShaped(boolean flag);

}

/*
 * Declares four boolean getter and setter pairs for the automatic base, cross, major and minor
 * flags.
 */
package com.tf.chart.control;

public interface DataTableFormatSettings extends ChartControl {

    boolean isAutoBase();

    void setAutoBase(boolean flag);

    boolean isAutoCross();

    void setAutoCross(boolean flag);

    boolean isAutoMajor();

    void setAutoMajor(boolean flag);

    boolean isAutoMinor();

    void setAutoMinor(boolean flag);

}

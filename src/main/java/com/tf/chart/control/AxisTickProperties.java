/*
 * Declares a chart control's axis accessors as getter/setter pairs: short-typed major tick type,
 * minor tick type and label position, and boolean reverse, cross-at-max and auto-scale flags.
 */
package com.tf.chart.control;

public interface AxisTickProperties extends ChartControl {

    public abstract short getMajorTickType();
    public abstract void setMajorTickType(short value);
    public abstract short getMinorTickType();
    public abstract void setMinorTickType(short value);
    public abstract short getLabelPosition();
    /**
     * The label position is written through setLabelPosition2, not a setter matching
     * getLabelPosition.
     */
    public abstract void setLabelPosition2(short value);
    public abstract boolean isReverse();
    public abstract void setReverse(boolean value);
    public abstract boolean isCrossAtMax();
    public abstract void setCrossAtMax(boolean value);
    public abstract boolean isAutoScale();
    public abstract void setAutoScale(boolean value);
}

/*
 * Declares getter/setter pairs for a chart control's border style, color index, pattern and
 * weight; all are bytes except weight, which is a short.
 */
package com.tf.chart.control;

public interface FrameBorderProperties extends ChartControl {
    public abstract byte getBorderStyle();
    public abstract void setBorderStyle(byte value);
    public abstract byte getBorderColorIndex();
    public abstract void setBorderColorIndex(byte value);
    public abstract short getBorderWeight();
    public abstract void setBorderWeight(short value);
    public abstract byte getBorderPattern();
    public abstract void setBorderPattern(byte value);
}

package com.tf.chartview.model.rec;

import java.awt.Color;

/**
 * LINEFORMAT (0x1007): colour, pattern and weight of a line or border. A new record is automatic.
 */
public class ChartRecord extends BiffRecord {

    private int color;
    private short pattern;
    private short weight;
    private short options = 0x1;
    private short colorIndex;

    public ChartRecord() {
    }

    /** A copy of the given line format. */
    protected ChartRecord(ChartRecord r) {
        color = r.color;
        pattern = r.pattern;
        weight = r.weight;
        options = r.options;
        colorIndex = r.colorIndex;
    }

    /** Makes this a line of the given colour instead of an automatic one. */
    public void setBorder(Color c) {
        color = biff(c.getRGB());
        colorIndex = index(c);
        setAuto(false);
    }

    /** The line's colour as the model's. */
    public Color getBorder() {
        return new Color(rgb(color));
    }

    /** @return the colour as BIFF8 holds it */
    public int getColor() {
        return color;
    }

    /** @param color the model's colour (java.awt RGB) or a BIFF8 one */
    public void setColor(int color) {
        this.color = biff(color);
    }

    /** @return 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 none, 6-8 dark/medium/light grey */
    public short getPattern() {
        return pattern;
    }

    public short getLineStyle() {
        return getPattern();
    }

    public void setPattern(short pattern) {
        this.pattern = pattern;
    }

    /** @return -1 hairline, 0 single, 1 double, 2 triple */
    public short getWeight() {
        return weight;
    }

    public void setWeight(short weight) {
        this.weight = weight;
    }

    public short getOptions() {
        return options;
    }

    public short getFlags() {
        return getOptions();
    }

    public boolean isAuto() {
        return (options & 0x1) != 0;
    }

    public boolean isAutoFormat() {
        return isAuto();
    }

    public void setAuto(boolean auto) {
        options = (short) (auto ? options | 0x1 : options & ~0x1);
    }

    public void setAutomatic(boolean auto) {
        setAuto(auto);
    }

    /** Sets whether the axis line is drawn (axis line formats only). */
    public void setDrawTicks(boolean on) {
        options = (short) (on ? options | 0x4 : options & ~0x4);
    }

    public void setAutoColor(boolean auto) {
        options = (short) (auto ? options | 0x8 : options & ~0x8);
    }

    public short getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(short index) {
        this.colorIndex = index;
    }
}

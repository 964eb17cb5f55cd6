/*
 * Holds an area format's two colours, their palette indexes, its pattern and its option bits. The
 * colour setters store the value through biff, so getForegroundColor and getBackgroundColor give
 * the stored form while getForeColor and getBackColor pass it back through rgb. setFill sets the
 * fore colour, its index and a solid pattern in one call and clears the automatic bit; the many
 * alias methods each delegate to one field or bit.
 */
package com.tf.chartview.model.rec;

import java.awt.Color;

/**
 * AREAFORMAT (0x100A): fore and back colour and pattern of an area. A new record is automatic and solid.
 * The colours are kept as BIFF8 writes them (R, G, B, 0); the setters take the model's, getFore/BackColor give it.
 */
public class FillRecord extends BiffRecord {

    private int foregroundColor;
    private int backgroundColor;
    private short pattern = 1;
    /**
     * Bit 0 (0x1) marks the fill automatic and bit 1 (0x2) inverts it for negative values; each
     * setter keeps the other bits as they are.
     */
    private short options = 0x1;
    private short foregroundColorIndex;
    private short backgroundColorIndex;

    public FillRecord() {
    }

    /** A copy of the given area format. */
    protected FillRecord(FillRecord r) {
        // Copies the stored forms as they are, so no colour goes through biff a second time.
        foregroundColor = r.foregroundColor;
        backgroundColor = r.backgroundColor;
        pattern = r.pattern;
        options = r.options;
        foregroundColorIndex = r.foregroundColorIndex;
        backgroundColorIndex = r.backgroundColorIndex;
    }

    /** Makes this a solid fill of the given colour instead of an automatic one. */
    public void setFill(Color c) {
        // The background colour and its index are left as they were.
        foregroundColor = biff(c.getRGB());
        foregroundColorIndex = index(c);
        pattern = 1;
        // Clearing bit 0 matters: with it still set, isAuto keeps returning true; for example
        // options 0x3 become 0x2.
        setAuto(false);
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    /** @return the fore colour as the model's (java.awt RGB) */
    public int getForeColor() {
        return rgb(getForegroundColor());
    }

    public void setForegroundColor(int color) {
        this.foregroundColor = biff(color);
    }

    public void setForeColor(int color) {
        setForegroundColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackColor() {
        return rgb(getBackgroundColor());
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = biff(color);
    }

    public void setBackColor(int color) {
        setBackgroundColor(color);
    }

    /** @return 0 none, 1 solid, 2-18 the hatch patterns */
    public short getPattern() {
        return pattern;
    }

    public short getStyle() {
        return getPattern();
    }

    public void setPattern(short pattern) {
        this.pattern = pattern;
    }

    public void setFillType(short pattern) {
        setPattern(pattern);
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

    /**
     * Reads the same bit 0 as isAuto.
     */
    public boolean isSmooth() {
        return isAuto();
    }

    public void setAuto(boolean auto) {
        // Only bit 0 changes: 0x3 with auto false gives 0x2, and 0x2 with auto true gives 0x3.
        options = (short) (auto ? options | 0x1 : options & ~0x1);
    }

    public void setAutomatic(boolean auto) {
        setAuto(auto);
    }

    public void setAutoFormat(boolean auto) {
        setAuto(auto);
    }

    public boolean isInvertedNegative() {
        return (options & 0x2) != 0;
    }

    public boolean isInvertNegative() {
        return isInvertedNegative();
    }

    public void setInvertedNegative(boolean invert) {
        // Only bit 1 changes: 0x1 with invert true gives 0x3.
        options = (short) (invert ? options | 0x2 : options & ~0x2);
    }

    public void setInvertNegative(boolean invert) {
        setInvertedNegative(invert);
    }

    public void setInverted(boolean invert) {
        setInvertedNegative(invert);
    }

    public short getForegroundColorIndex() {
        return foregroundColorIndex;
    }

    public short getForeColorIndex() {
        return getForegroundColorIndex();
    }

    public void setForegroundColorIndex(short index) {
        this.foregroundColorIndex = index;
    }

    public void setForeColorIndex(short index) {
        setForegroundColorIndex(index);
    }

    /**
     * setFirstColor and setSecondColor set the palette indexes only, not the stored colours.
     */
    public void setFirstColor(short index) {
        setForegroundColorIndex(index);
    }

    public short getBackgroundColorIndex() {
        return backgroundColorIndex;
    }

    public short getBackColorIndex() {
        return getBackgroundColorIndex();
    }

    public void setBackgroundColorIndex(short index) {
        this.backgroundColorIndex = index;
    }

    public void setBackColorIndex(short index) {
        setBackgroundColorIndex(index);
    }

    public void setSecondColor(short index) {
        setBackgroundColorIndex(index);
    }
}

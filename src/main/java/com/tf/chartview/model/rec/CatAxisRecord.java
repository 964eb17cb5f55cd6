/*
 * Holds the scaling of a category axis. options packs three flags: 0x1 crossing between
 * categories, 0x2 crossing at the maximum and 0x4 reversed order. The private is and set helpers
 * read and write these flags. Every alias forwards to the same field as its plain accessor.
 */
package com.tf.chartview.model.rec;

/**
 * CATSERRANGE (0x1020): scaling of a category or series axis. A new record holds
 * Excel's defaults (crossing at category 1, every label and tick mark, crossing between categories).
 */
public class CatAxisRecord extends BiffRecord {

    private short crossingPoint = 1;
    private short labelFrequency = 1;
    private short markFrequency = 1;
    /**
     * Starts at 1, so a new axis crosses between categories with the other two flags clear.
     */
    private short options = 1;

    public short getCrossingPoint() {
        return crossingPoint;
    }

    public short getCross() {
        return getCrossingPoint();
    }

    public void setCrossingPoint(short crossingPoint) {
        this.crossingPoint = crossingPoint;
    }

    public void setCross(short crossingPoint) {
        setCrossingPoint(crossingPoint);
    }

    public short getLabelFrequency() {
        return labelFrequency;
    }

    public void setLabelFrequency(short labelFrequency) {
        this.labelFrequency = labelFrequency;
    }

    public short getMarkFrequency() {
        return markFrequency;
    }

    public short getTickFrequency() {
        return getMarkFrequency();
    }

    /**
     * Writes the same field that getMarkFrequency and getTickFrequency read.
     */
    public void setTickFrequency(short markFrequency) {
        this.markFrequency = markFrequency;
    }

    public short getOptions() {
        return options;
    }

    public boolean isBetween() {
        return is(0x1);
    }

    public boolean isBetweenCategories() {
        return isBetween();
    }

    public void setBetween(boolean between) {
        set(0x1, between);
    }

    public void setBetweenCategories(boolean between) {
        setBetween(between);
    }

    public boolean isCrossAtMax() {
        return is(0x2);
    }

    public boolean isMaxCross() {
        return isCrossAtMax();
    }

    public void setCrossAtMax(boolean maxCross) {
        set(0x2, maxCross);
    }

    public void setMaxCross(boolean maxCross) {
        setCrossAtMax(maxCross);
    }

    public boolean isReversed() {
        return is(0x4);
    }

    public void setReversed(boolean reversed) {
        set(0x4, reversed);
    }

    private boolean is(int bit) {
        return (options & bit) != 0;
    }

    /**
     * Example: options 1 with set(0x4, true) gives 5, and set(0x1, false) then gives 4, a reversed
     * axis that no longer crosses between categories.
     */
    private void set(int bit, boolean on) {
        options = (short) (on ? options | bit : options & ~bit);
    }
}

/*
 * Holds the settings of a pie-of-pie or bar-of-pie group as plain fields with paired getters and
 * setters. Nothing checks ranges, and nothing checks which split field matches the chosen split
 * type. Which of splitPosition, splitValue or splitPercent matters depends on splitType. The other
 * two keep whatever was last set, and setting a new split type does not reset them.
 */
package com.tf.chartview.model.rec;

/**
 * BOPPOP (0x1061): a pie-of-pie or bar-of-pie chart group: how points are split off to the
 * second plot (split type 0 position, 1 value, 2 percent, 3 custom), its size and the gap.
 */
public class PieOfPieRecord extends BiffRecord {

    /**
     * A new record leaves this at 0, which is not one of the two codes getPieType lists, so
     * callers set it before use.
     */
    private byte pieType;
    private boolean autoSplit;
    private short splitType;
    private short splitPosition;
    private short splitPercent;
    private short secondPieSize;
    private short gap;
    /**
     * Kept as a double, unlike the other split fields, so a fractional threshold for a value split
     * is stored as given.
     */
    private double splitValue;
    private boolean shadow;

    public PieOfPieRecord() {
    }

    /** Copies the values of another record. */
    protected PieOfPieRecord(PieOfPieRecord r) {
        // All nine fields are primitives, so this field-by-field copy leaves the new record fully
        // independent of its source.
        pieType = r.pieType;
        autoSplit = r.autoSplit;
        splitType = r.splitType;
        splitPosition = r.splitPosition;
        splitPercent = r.splitPercent;
        secondPieSize = r.secondPieSize;
        gap = r.gap;
        splitValue = r.splitValue;
        shadow = r.shadow;
    }

    /** @return 1 pie of pie, 2 bar of pie */
    public byte getPieType() {
        return pieType;
    }

    public void setPieType(byte pieType) {
        this.pieType = pieType;
    }

    public boolean isAutoSplit() {
        return autoSplit;
    }

    public void setAutoSplit(boolean autoSplit) {
        this.autoSplit = autoSplit;
    }

    public short getSplitType() {
        return splitType;
    }

    public void setSplitType(short splitType) {
        this.splitType = splitType;
    }

    public short getSplitPosition() {
        return splitPosition;
    }

    public void setSplitPosition(short splitPosition) {
        this.splitPosition = splitPosition;
    }

    public short getSplitPercent() {
        return splitPercent;
    }

    public void setSplitPercent(short splitPercent) {
        this.splitPercent = splitPercent;
    }

    public short getSecondPieSize() {
        return secondPieSize;
    }

    /**
     * getSecondSize and setSecondSize are aliases over secondPieSize, so either name reads and
     * writes the same value.
     */
    public short getSecondSize() {
        return getSecondPieSize();
    }

    public void setSecondPieSize(short size) {
        this.secondPieSize = size;
    }

    public void setSecondSize(short size) {
        setSecondPieSize(size);
    }

    public short getGap() {
        return gap;
    }

    public void setGap(short gap) {
        this.gap = gap;
    }

    public double getSplitValue() {
        return splitValue;
    }

    public void setSplitValue(double splitValue) {
        this.splitValue = splitValue;
    }

    public boolean hasShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }
}

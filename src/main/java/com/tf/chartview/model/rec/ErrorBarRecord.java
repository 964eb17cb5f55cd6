package com.tf.chartview.model.rec;

/**
 * SERAUXERRBAR (0x105B): an error bar series: direction (1 x+, 2 x-, 3 y+, 4 y-), source
 * (1 percent, 2 fixed, 3 standard deviation, 4 custom, 5 standard error), T-shaped end, value and
 * number of custom values.
 */
public class ErrorBarRecord extends BiffRecord {

    private byte barType;
    private byte sourceType;
    private boolean teeTop;
    private double value;
    private short valueCount;

    public byte getBarType() {
        return barType;
    }

    public byte getType() {
        return getBarType();
    }

    public void setType(byte type) {
        this.barType = type;
    }

    public byte getSourceType() {
        return sourceType;
    }

    public byte getValueType() {
        return getSourceType();
    }

    public void setValueType(byte type) {
        this.sourceType = type;
    }

    public boolean hasTeeTop() {
        return teeTop;
    }

    public boolean isTShaped() {
        return hasTeeTop();
    }

    public void setTShaped(boolean teeTop) {
        this.teeTop = teeTop;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public short getValueCount() {
        return valueCount;
    }
}

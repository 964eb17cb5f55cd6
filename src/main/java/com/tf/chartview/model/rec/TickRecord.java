package com.tf.chartview.model.rec;

/**
 * TICK (0x101E): tick marks and label text of an axis. A new record holds Excel's defaults:
 * major ticks outside, no minor ticks, labels next to the axis, transparent background,
 * automatic text colour and background mode.
 */
public class TickRecord extends BiffRecord {

    private byte majorTickType = 2;
    private byte minorTickType;
    private byte labelPosition = 3;
    private byte backgroundMode = 1;
    private int textColor;
    private short options = 0x3;
    private short colorIndex;
    private short rotation;

    public byte getMajorTickType() {
        return majorTickType;
    }

    public void setMajorTickType(byte type) {
        this.majorTickType = type;
    }

    public void setMajorType(byte type) {
        setMajorTickType(type);
    }

    public byte getMinorTickType() {
        return minorTickType;
    }

    public void setMinorTickType(byte type) {
        this.minorTickType = type;
    }

    public void setMinorType(byte type) {
        setMinorTickType(type);
    }

    public byte getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(byte position) {
        this.labelPosition = position;
    }

    public void setLabelType(byte position) {
        setLabelPosition(position);
    }

    /** @return 1 transparent, 2 opaque */
    public byte getBackgroundMode() {
        return backgroundMode;
    }

    public byte getBackMode() {
        return getBackgroundMode();
    }

    public void setBackMode(byte mode) {
        this.backgroundMode = mode;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getColor() {
        return getTextColor();
    }

    /** @param color the model's colour (java.awt RGB) or a BIFF8 one */
    public void setColor(int color) {
        this.textColor = biff(color);
    }

    /** @return the 16 reserved bytes, zero in BIFF8 */
    public byte[] getReserved() {
        return new byte[16];
    }

    public short getOptions() {
        return options;
    }

    public short getFlags() {
        return getOptions();
    }

    public boolean isColorAuto() {
        return (options & 0x1) != 0;
    }

    public void setColorAuto(boolean auto) {
        options = (short) (auto ? options | 0x1 : options & ~0x1);
    }

    public boolean isBackModeAuto() {
        return (options & 0x2) != 0;
    }

    public void setBackModeAuto(boolean auto) {
        options = (short) (auto ? options | 0x2 : options & ~0x2);
    }

    /** @return the text orientation: 0 horizontal, 1 stacked, 2 upward, 3 downward */
    public byte getRotationType() {
        return (byte) ((options >> 2) & 0x7);
    }

    public void setRotationType(byte type) {
        options = (short) ((options & ~0x1C) | ((type & 0x7) << 2));
    }

    public short getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(short colorIndex) {
        this.colorIndex = colorIndex;
    }

    public short getRotation() {
        return rotation;
    }

    public void setRotation(short rotation) {
        this.rotation = rotation;
    }
}

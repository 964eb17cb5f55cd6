package com.tf.chartview.model.rec;

/**
 * TEXT (0x1025): alignment, colour, background mode, bounds and orientation of a label. A new
 * record is centred, transparent, with automatic colour and background mode.
 */
public class TextRecord extends BiffRecord {

    /**
     * 2 centres both alignments; 1 is the transparent background mode.
     */
    private byte horizontalAlignment = 2;
    private byte verticalAlignment = 2;
    private short backgroundMode = 1;
    private int textColor;
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * 0x81 turns on automatic colour (0x1) and automatic background mode (0x80). No other bits are
     * set: not deleted, no legend key, horizontal orientation.
     */
    private short options = 0x81;
    private short colorIndex;
    private short extraOptions;
    private short rotation;

    /** @return 1 left, 2 centre, 3 right, 4 justify, 7 distributed */
    public byte getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(byte alignment) {
        this.horizontalAlignment = alignment;
    }

    /** @return 1 top, 2 centre, 3 bottom, 4 justify, 7 distributed */
    public byte getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(byte alignment) {
        this.verticalAlignment = alignment;
    }

    /** @return 1 transparent, 2 opaque */
    public short getBackgroundMode() {
        return backgroundMode;
    }

    public short getBackMode() {
        return getBackgroundMode();
    }

    public void setBackMode(short mode) {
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

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public short getOptions() {
        return options;
    }

    public boolean isColorAuto() {
        return (options & 0x1) != 0;
    }

    /**
     * Bit 0x1; the other option bits pass through.
     */
    public void setColorAuto(boolean auto) {
        options = (short) (auto ? options | 0x1 : options & ~0x1);
    }

    public boolean isBackModeAuto() {
        return (options & 0x80) != 0;
    }

    public void setBackModeAuto(boolean auto) {
        options = (short) (auto ? options | 0x80 : options & ~0x80);
    }

    /** fShowKey: the label shows the legend key beside its text. */
    public boolean isShowKey() {
        return (options & 0x2) != 0;
    }

    public void setShowKey(boolean show) {
        options = (short) (show ? options | 0x2 : options & ~0x2);
    }

    public boolean isDeleted() {
        return (options & 0x40) != 0;
    }

    /**
     * Bit 0x40; the other option bits pass through.
     */
    public void setDeleted(boolean deleted) {
        options = (short) (deleted ? options | 0x40 : options & ~0x40);
    }

    /** @return the orientation: 0 horizontal, 1 stacked, 2 upward, 3 downward */
    public byte getRotationType() {
        // Orientation is bits 8..10 of the options: 0x281 gives 2, upward.
        return (byte) ((options >> 8) & 0x7);
    }

    public void setRotationType(byte type) {
        // Only the low three bits of type are kept, so 9 stores 1; the options' other bits stay as
        // they were.
        options = (short) ((options & ~0x700) | ((type & 0x7) << 8));
    }

    public short getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(short index) {
        this.colorIndex = index;
    }

    public short getExtraOptions() {
        return extraOptions;
    }

    /** @return the angle in degrees, 0-90 upward, 91-180 downward, 255 stacked */
    public short getRotation() {
        // This angle and the orientation in the options are separate fields; setting one never
        // changes the other.
        return rotation;
    }

    public void setRotation(short rotation) {
        this.rotation = rotation;
    }
}

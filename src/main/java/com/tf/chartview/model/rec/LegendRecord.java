/*
 * Holds a legend's bounds, docked position, spacing and option bits as plain fields. getPosition,
 * getDockedType and getDockedPosition all read the same byte, and setDockedPosition writes it
 * through setDockedType; isAutoPosition and setAutoPosition likewise go through isAuto and
 * setAuto.
 */
package com.tf.chartview.model.rec;

/**
 * LEGEND (0x1015): bounds of the legend, its docked position (0 bottom, 1 corner, 2 top,
 * 3 right, 4 left, 7 not docked), spacing (1 medium by default), automatic position and vertical layout.
 */
public class LegendRecord extends BiffRecord {

    private int x;
    private int y;
    private int width;
    private int height;
    private byte position;
    private byte spacing = 1;
    /**
     * Bit 0 (0x01) is the automatic position and bit 4 (0x10) the vertical layout; a new legend
     * has both clear.
     */
    private short options;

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

    public byte getPosition() {
        return position;
    }

    public byte getDockedType() {
        return getPosition();
    }

    public byte getDockedPosition() {
        return getPosition();
    }

    public void setDockedType(byte position) {
        this.position = position;
    }

    public void setDockedPosition(byte position) {
        setDockedType(position);
    }

    public byte getSpacing() {
        return spacing;
    }

    public void setSpacing(byte spacing) {
        this.spacing = spacing;
    }

    public short getOptions() {
        return options;
    }

    public boolean isAuto() {
        return (options & 0x01) != 0;
    }

    public boolean isAutoPosition() {
        return isAuto();
    }

    public void setAuto(boolean auto) {
        // Changes only bit 0 and keeps the vertical bit: 0x11 with auto false gives 0x10.
        options = (short) (auto ? options | 0x01 : options & ~0x01);
    }

    public void setAutoPosition(boolean auto) {
        setAuto(auto);
    }

    public boolean isVertical() {
        return (options & 0x10) != 0;
    }

    public void setVertical(boolean vertical) {
        // Changes only bit 4: 0x01 with vertical true gives 0x11.
        options = (short) (vertical ? options | 0x10 : options & ~0x10);
    }
}

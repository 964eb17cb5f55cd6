package com.tf.chartview.model.rec;

/**
 * POS (0x104F): position of a text, legend or plot area. A new record is positioned relative to
 * its parent (mode 2) at offset 0.
 */
public class PositionRecord extends BiffRecord {

    private short topLeftMode = 2;
    private short bottomRightMode = 2;
    private int x1;
    private int y1;
    private int x2;
    private int y2;

    public short getTopLeftMode() {
        return topLeftMode;
    }

    public short getBottomRightMode() {
        return bottomRightMode;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public int getY2() {
        return y2;
    }
}

package com.tf.chartview.model.rec;

/**
 * 3DBARSHAPE (0x105F): shape of 3-D bars: base (0 rectangle, 1 ellipse) and top (0 flat,
 * 1 tapered to each bar's value, 2 tapered to the axis maximum).
 */
public class BarShapeRecord extends BiffRecord {

    private byte baseShape;
    private byte topShape;

    public byte getBaseShape() {
        return baseShape;
    }

    /** True sets a round base (cylinder, cone), false a square one. */
    public void setRoundBase(boolean round) {
        // Any true stores base code 1; codes other than 0 and 1 can only come from elsewhere.
        this.baseShape = (byte) (round ? 1 : 0);
    }

    public byte getTopShape() {
        return topShape;
    }

    /**
     * The top code is stored unchecked; nothing here limits it to 0..2.
     */
    public void setTaper(byte top) {
        this.topShape = top;
    }
}

/* Stand-in for the office suite's cell alignment (com.tf.xcom.ccformat.format). */
package com.tf.xcom.ccformat.format;

/** The text orientation of a cell: 0 at an angle, 1 stacked, 2 turned 90 degrees left, 3 right; and the angle. */
public class CellAlignment {
    private final byte orientation;
    private final short rotation;

    public CellAlignment(byte orientation, short rotation) {
        this.orientation = orientation;
        this.rotation = rotation;
    }

    public byte getOrientation() {
        return orientation;
    }

    public short getRotation() {
        return rotation;
    }
}

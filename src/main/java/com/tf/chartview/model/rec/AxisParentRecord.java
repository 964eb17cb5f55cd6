/*
 * Holds an axis group's index and its bounds. All the index aliases read or write the single
 * axisIndex field. The bounds have getters only, so a new record reports 0 for each.
 */
package com.tf.chartview.model.rec;

/** AXISPARENT (0x1041): index of an axis group (0 primary, 1 secondary) and its bounds. */
public class AxisParentRecord extends BiffRecord {

    private short axisIndex;
    private int x;
    private int y;
    private int width;
    private int height;

    public short getAxisIndex() {
        return axisIndex;
    }

    public short getIndex() {
        return getAxisIndex();
    }

    public short getAxisType() {
        return getAxisIndex();
    }

    public void setIndex(short index) {
        this.axisIndex = index;
    }

    /**
     * Stores the group index, not a type, by way of setIndex.
     */
    public void setType(short index) {
        setIndex(index);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

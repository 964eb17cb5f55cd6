package com.tf.chartview.model.rec;

/** AXESUSED (0x1046): the number of axis groups, 1 or 2 (with secondary axes). */
public class AxesUsedRecord extends BiffRecord {

    private short axisCount = 1;

    public short getAxisCount() {
        return axisCount;
    }

    public short getType() {
        return getAxisCount();
    }

    public void setGroupCount(short count) {
        this.axisCount = count;
    }
}

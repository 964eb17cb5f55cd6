package com.tf.chartview.model.rec;

/**
 * AXIS (0x101D): the type of an axis (0 category, 1 value, 2 series).
 */
public class AxisRecord extends BiffRecord {

    private short axisType;

    public short getAxisType() {
        return axisType;
    }

    public short getType() {
        return getAxisType();
    }

    public void setAxisType(short axisType) {
        this.axisType = axisType;
    }
}

package com.tf.chartview.model.rec;

/** LEGENDXN (0x1043): a legend entry (point index, 0xFFFF for a series) that is deleted (b0) or labelled (b1). */
public class LegendExceptionRecord extends BiffRecord {

    private short pointIndex;
    private short options;

    public LegendExceptionRecord(short pointIndex, boolean deleted) {
        this.pointIndex = pointIndex;
        this.options = (short) (deleted ? 0x1 : 0);
    }

    public short getPointIndex() {
        return pointIndex;
    }

    public short getOptions() {
        return options;
    }
}

package com.tf.chartview.model.rec;

/** SERPARENT (0x104A): the series (1-based) that a trend line or error bar series belongs to. */
public class SeriesParentRecord extends BiffRecord {

    private short parentIndex;

    public SeriesParentRecord() {
    }

    /** A copy of the given link. */
    protected SeriesParentRecord(SeriesParentRecord r) {
        parentIndex = r.parentIndex;
    }

    public short getParentIndex() {
        return parentIndex;
    }

    public short getValue() {
        return getParentIndex();
    }

    public void setValue(short index) {
        this.parentIndex = index;
    }

    public void setIndex(short index) {
        setValue(index);
    }

    public void setSeriesIndex(short index) {
        setValue(index);
    }
}

package com.tf.chartview.model.rec;

/**
 * OBJECTLINK (0x1027): what a label is attached to: link type (1 chart title, 2 value axis,
 * 3 category axis, 4 data point or series, 7 series axis), series and point index.
 */
public class ObjectLinkRecord extends BiffRecord {

    private short linkType;
    private short seriesIndex;
    private short pointIndex;

    public ObjectLinkRecord() {
    }

    public ObjectLinkRecord(short linkType, short seriesIndex, short pointIndex) {
        this.linkType = linkType;
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
    }

    /** A copy of the given link. */
    protected ObjectLinkRecord(ObjectLinkRecord r) {
        linkType = r.linkType;
        seriesIndex = r.seriesIndex;
        pointIndex = r.pointIndex;
    }

    public short getLinkType() {
        return linkType;
    }

    public short getSeriesIndex() {
        return seriesIndex;
    }

    public short getIndex() {
        return getSeriesIndex();
    }

    public void setIndex(short index) {
        this.seriesIndex = index;
    }

    /** @return the point index, 0xFFFF (-1) for the whole series */
    public short getPointIndex() {
        return pointIndex;
    }
}

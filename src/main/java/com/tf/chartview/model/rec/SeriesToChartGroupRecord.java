package com.tf.chartview.model.rec;

/** SERTOCRT (0x1045): the chart group (CHARTFORMAT drawing order) a series is plotted in. */
public class SeriesToChartGroupRecord extends BiffRecord {

    private short chartGroupIndex;

    public short getChartGroupIndex() {
        return chartGroupIndex;
    }

    public short getMemberId() {
        return getChartGroupIndex();
    }

    /** The chart group, whose axis group SeriesControl looks up (ChartDocument.findGroup). */
    public short getIndex() {
        return getChartGroupIndex();
    }

    public void setMemberId(short index) {
        this.chartGroupIndex = index;
    }

    public void setGroupIndex(short index) {
        setMemberId(index);
    }
}

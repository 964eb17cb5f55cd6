package com.tf.chartview.model.rec;

/**
 * SERIESLIST (0x1016): the 1-based indices of the series of a chart group.
 */
public class SeriesListRecord extends BiffRecord {

    private short[] seriesIndices = new short[0];

    public short getSeriesCount() {
        return (short) seriesIndices.length;
    }

    public short[] getSeriesIndices() {
        return seriesIndices;
    }

    public void setSeriesIds(short[] seriesIndices) {
        this.seriesIndices = seriesIndices;
    }

    public Object clone() {
        SeriesListRecord r = (SeriesListRecord) super.clone();
        r.seriesIndices = seriesIndices.clone();
        return r;
    }
}

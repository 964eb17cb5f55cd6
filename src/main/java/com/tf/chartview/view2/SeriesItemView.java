package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A data point of a series (view code 1): a bar, a pie slice, a marker, or the line or area of
 * the whole series (entry index -1).
 */
public class SeriesItemView extends ChartView {

    protected int seriesIndex;

    public SeriesItemView(int type, DocumentModel model) {
        super(type, model);
    }

    public short getSeriesIndex() {
        return (short) seriesIndex;
    }

    /** The point index, or -1 for the series' line or area. */
    public short getEntryIndex() {
        return (short) index;
    }

    public short getPointIndex() {
        return (short) index;
    }
}

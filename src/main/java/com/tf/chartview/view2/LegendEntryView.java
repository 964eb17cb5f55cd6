package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A legend entry (view code 10: its text) or legend key (11: its colour sample), of a series or,
 * for a chart that varies its colours by point, of a point.
 */
public class LegendEntryView extends ChartView {

    protected int seriesIndex;

    protected int pointIndex = -1;

    public LegendEntryView(int type, DocumentModel model) {
        super(type, model);
    }

    public short getEntryIndex() {
        return (short) index;
    }

    public short getSeriesIndex() {
        return (short) seriesIndex;
    }

    public short getPointIndex() {
        return (short) pointIndex;
    }
}

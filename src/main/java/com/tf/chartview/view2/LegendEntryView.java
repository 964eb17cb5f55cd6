package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A legend key (view code 10: the colour sample of a series, or of a point for a chart that
 * varies its colours by point) or legend entry (11: its text).
 */
public class LegendEntryView extends ChartLegendView {

    protected int pointIndex = -1;

    public LegendEntryView(int type, DocumentModel model) {
        super(type, model);
    }

    public short getEntryIndex() {
        return (short) index;
    }

    public short getPointIndex() {
        return (short) pointIndex;
    }
}

package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A series of a chart group, or an axis of an axis group: the index is the series index or the
 * axis type (0 category, 1 value, 2 series).
 */
public class ChartSeriesView extends ChartElementView {

    public ChartSeriesView(int type, DocumentModel model) {
        super(type, model);
    }

    public short getSeriesIndex() {
        return (short) index;
    }
}

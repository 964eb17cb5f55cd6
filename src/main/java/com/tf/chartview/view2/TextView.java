package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A text of the chart: the chart title (view code 5), an axis title (8, label type 9, 10 or 11
 * for the category, value and series axis) or a data label (24).
 */
public class TextView extends ChartView {

    protected int labelType;

    protected int seriesIndex = -1;

    public TextView(int type, DocumentModel model) {
        super(type, model);
    }

    public byte getLabelType() {
        return (byte) labelType;
    }

    public String getText() {
        return text;
    }

    public short getSeriesIndex() {
        return (short) seriesIndex;
    }

    public short getPointIndex() {
        return (short) index;
    }
}

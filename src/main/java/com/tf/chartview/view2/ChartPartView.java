package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A part of the chart drawn as lines or boxes: an axis line with its labels (view code 110),
 * gridlines (12, 13), up/down bars (15, 16), drop, high-low and series lines (17-19), a
 * trendline (20), error bars (21), walls and floor (22, 23).
 */
public class ChartPartView extends ChartView {

    protected int seriesIndex = -1;

    public ChartPartView(int type, DocumentModel model) {
        super(type, model);
    }

    public short getPartIndex() {
        return (short) index;
    }

    public short getSeriesIndex() {
        return (short) seriesIndex;
    }

    public short getTitleIndex() {
        return getSeriesIndex();
    }

    public short getTrendlineIndex() {
        return getPartIndex();
    }
}

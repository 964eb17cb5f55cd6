package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** A series of a chart group (view code 114): its data points. */
public class SeriesView extends ChartSeriesView {

    public SeriesView(int type, DocumentModel model) {
        super(type, model);
    }
}

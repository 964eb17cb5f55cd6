package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** An axis of an axis group (view code 109): its line, labels and gridlines. */
public class AxisView extends ChartSeriesView {

    public AxisView(int type, DocumentModel model) {
        super(type, model);
    }
}

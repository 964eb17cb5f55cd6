package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ErrorBarView extends ChartTrendlineView {

    public ErrorBarView(int type, DocumentModel model) {
        super(type, model);
    }
}

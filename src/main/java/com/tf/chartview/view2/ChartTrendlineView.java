package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ChartTrendlineView extends ChartTitleView {

    public ChartTrendlineView(int type, DocumentModel model) {
        super(type, model);
    }
}

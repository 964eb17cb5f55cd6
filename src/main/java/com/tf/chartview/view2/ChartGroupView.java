package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A view that groups others: an axis group, a chart group, a series or an axis.
 */
public class ChartGroupView extends ChartView {

    public ChartGroupView(int type, DocumentModel model) {
        super(type, model);
    }
}

package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The plot area view's other name. */
public class ChartAreaView extends PlotView {

    public ChartAreaView(int type, DocumentModel model) {
        super(type, model);
    }
}

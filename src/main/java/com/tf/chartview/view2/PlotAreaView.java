package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The plot area view's other name. */
public class PlotAreaView extends ChartAreaView {

    public PlotAreaView(int type, DocumentModel model) {
        super(type, model);
    }
}

package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The legend entry views' other name. */
public class ChartPieEntryView extends ChartLegendEntryView {

    public ChartPieEntryView(int type, DocumentModel model) {
        super(type, model);
    }
}

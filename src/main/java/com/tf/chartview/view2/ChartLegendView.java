package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The data point views' other name. */
public class ChartLegendView extends SeriesItemView {

    public ChartLegendView(int type, DocumentModel model) {
        super(type, model);
    }
}

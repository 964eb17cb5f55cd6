package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class DualSeriesView extends ErrorBarView {

    public DualSeriesView(int type, DocumentModel model) {
        super(type, model);
    }
}

package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ChartContainerView extends SecondaryShapeView {

    public ChartContainerView(int type, DocumentModel model) {
        super(type, model);
    }

    /** Whether the gridlines are the major ones. */
    public boolean isSeriesLevel() {
        return type == 12;
    }
}

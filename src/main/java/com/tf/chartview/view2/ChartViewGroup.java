package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The series views' other name. */
public class ChartViewGroup extends SeriesView {

    public ChartViewGroup(int type, DocumentModel model) {
        super(type, model);
    }
}

package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class DualSeriesView extends ErrorBarView {

    public DualSeriesView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The error bars of the other direction of the same series, drawn with these, or null. */
    protected DualSeriesView pairedView;

    public DualSeriesView getPairedView() {
        return pairedView;
    }
}

package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The legend and data table views' other name. */
public class LegendView extends TextContainerView {

    public LegendView(int type, DocumentModel model) {
        super(type, model);
    }
}

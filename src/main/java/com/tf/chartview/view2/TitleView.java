package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The text views' other name. */
public class TitleView extends ChartLabelView {

    /**
     * Passes type and model unchanged to ChartLabelView and adds no behaviour.
     */
    public TitleView(int type, DocumentModel model) {
        super(type, model);
    }
}

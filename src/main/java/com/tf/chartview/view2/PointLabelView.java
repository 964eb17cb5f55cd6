package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The text views' other name. */
public class PointLabelView extends AutoScaleView {

    /**
     * Passes the view code and model unchanged to AutoScaleView.
     */
    public PointLabelView(int type, DocumentModel model) {
        super(type, model);
    }
}

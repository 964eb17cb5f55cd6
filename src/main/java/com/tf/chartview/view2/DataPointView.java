package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The text views' other name. */
public class DataPointView extends PointLabelView {

    public DataPointView(int type, DocumentModel model) {
        super(type, model);
    }
}

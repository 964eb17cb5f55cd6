package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ItemView extends ChartPartView {

    public ItemView(int type, DocumentModel model) {
        super(type, model);
    }
}

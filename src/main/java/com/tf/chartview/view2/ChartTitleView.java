package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ChartTitleView extends ChartContainerView {

    public ChartTitleView(int type, DocumentModel model) {
        super(type, model);
    }
}

package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * A framed box of texts: the legend (view code 4) or the data table (6).
 */
public class TextContainerView extends ChartView {

    public TextContainerView(int type, DocumentModel model) {
        super(type, model);
    }
}

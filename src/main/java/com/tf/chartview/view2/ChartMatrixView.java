package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * The axis groups of the plot area (view code 111).
 */
public class ChartMatrixView extends ChartGroupView {

    public ChartMatrixView(DocumentModel model) {
        super(111, model);
    }

    public AxisGroupView getChildGroup(int i) {
        return (AxisGroupView) getChild(i);
    }
}

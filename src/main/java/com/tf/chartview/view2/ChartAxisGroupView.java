package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/**
 * The axes of an axis group (view code 108), and the base of the axis group view.
 */
public class ChartAxisGroupView extends ChartGroupView {

    public ChartAxisGroupView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The index of the axis group: 0 primary, 1 secondary. */
    public short getAxisIndex() {
        return (short) getAncestor(AxisGroupView.class).index;
    }
}

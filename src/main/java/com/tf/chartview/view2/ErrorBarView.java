package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ErrorBarView extends ChartTrendlineView {

    public ErrorBarView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The error bars' type: 1 plus, 2 minus, 3 both of a value axis, 4 of a category axis. */
    protected byte direction;

    /** The error bars on the same axis that make the other half, or null. */
    protected ErrorBarView linked;

    public byte getErrorBarDirection() {
        return direction;
    }

    public ErrorBarView getLinkedErrorBarView() {
        return linked;
    }
}

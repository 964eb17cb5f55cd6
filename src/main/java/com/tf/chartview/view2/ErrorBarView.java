package com.tf.chartview.view2;

import com.tf.chartview.model.doc.DocumentModel;

/** The part views' other name. */
public class ErrorBarView extends ChartTrendlineView {

    public ErrorBarView(int type, DocumentModel model) {
        super(type, model);
    }

    /** The error bars' direction (SERAUXERRBAR): 1 X plus, 2 X minus, 3 Y plus, 4 Y minus. */
    protected byte direction;

    /** The error bars on the same axis that make the other half, or null. */
    protected ErrorBarView linked;

    /**
     * Returns 0 until the direction is set, since a byte field starts at 0.
     */
    public byte getErrorBarDirection() {
        return direction;
    }

    /**
     * Callers must check for null before following the link.
     */
    public ErrorBarView getLinkedErrorBarView() {
        return linked;
    }
}

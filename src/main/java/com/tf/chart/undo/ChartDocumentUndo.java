/*
 * Supports undo and redo of a chart edit by cloning the context's whole document before and after
 * the edit, then installing a clone of the matching snapshot and reapplying view state to the root
 * view. snapshotBefore must run before undo, and snapshotAfter before redo, or the snapshot field
 * is null.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.view2.ChartTypeInfo;

public class ChartDocumentUndo extends ChartUndoAction {

    private ChartDocument beforeDoc;

    private ChartDocument afterDoc;

    /**
     * Constructor.
     */
    public ChartDocumentUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    public void snapshotBefore() {
        beforeDoc = (ChartDocument) getChartView().getDocument().clone();
    }

    public void snapshotAfter() {
        afterDoc = (ChartDocument) getChartView().getDocument().clone();
    }

    public void undo() {
        getChartView().setDocument((ChartDocument) beforeDoc.clone());
        applyViewState(getChartView().getRootView());
    }

    public void redo() {
        getChartView().setDocument((ChartDocument) afterDoc.clone());
        applyViewState(getChartView().getRootView());
    }

}

/*
 * Keeps a clone of the plot effect shown by the view that the series info finds, taken in
 * snapshotBefore. Redo sets the document's plot effect to null, and undo puts back a fresh clone
 * of the saved one; each then updates the plot area view. Undo needs snapshotBefore to have run
 * first, because it clones the saved value.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.PlotEffect;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.PlotEffectView;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * Undo the deletion of the data table.
 */
public class DataTableUndo extends ChartUndoAction {

    private PlotEffect savedTable;

    /**
     * Constructor.
     */
    public DataTableUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    public void snapshotAfter() {

    }

    public void snapshotBefore() {
        PlotEffectView seriesView = (PlotEffectView)ViewUtil.findView(getChartView(), getSeriesInfo());
        savedTable = (PlotEffect) seriesView.getModel().clone();
    }

    public void redo() {
        setDataTable(null);
    }

    public void undo() {
        setDataTable((PlotEffect)savedTable.clone());
    }

    private void setDataTable(PlotEffect table) {
        ChartContext cv = getChartView();
        cv.getDocument().setPlotEffect(table);
        applyViewState(cv.getRootView().getPlotAreaView());
    }
}

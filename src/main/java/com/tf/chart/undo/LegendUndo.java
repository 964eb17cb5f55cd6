/*
 * Saves a clone of the legend model found for the series info so the legend's removal can be
 * undone. Redo sets the legend on format 0 of chart group 0 to null, and undo sets a fresh clone
 * of the saved legend there; each then updates the root view. snapshotBefore must run before undo,
 * which clones the saved legend.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.Legend;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * Undo the deletion of the legend (kept by the first chart group).
 */
public class LegendUndo extends ChartUndoAction {

    private Legend savedLegend;

    /**
     * Constructor.
     */
    public LegendUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    @Override
    public void snapshotBefore() {
        savedLegend = (Legend) ViewUtil.findView(
                getChartView(),
                getSeriesInfo()).getModel().clone();
    }

    @Override
    public void snapshotAfter() {

    }

    @Override
    public void undo() {
        applyLegend((Legend) savedLegend.clone());
    }

    @Override
    public void redo() {
        applyLegend(null);
    }

    private void applyLegend(Legend legend){
        ChartContext cv = getChartView();
        cv.getDocument().getChartGroup(0).getFormat(0).setLegend(legend);
        applyViewState(cv.getRootView());
    }
}

/*
 * Records and reverses the addition of a trendline series. After the addition, snapshotAfter
 * clones the last entry of the document's trendline series list. Undo removes the last entry of
 * that list, and redo passes a fresh clone of the snapshot to the document's addSeries; each then
 * updates the root view. snapshotBefore stores nothing, and undo and redo do nothing until
 * snapshotAfter has filled the snapshot.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.view2.ChartTypeInfo;

public class AddTrendlineUndo extends ChartUndoAction {
    
    private ChartSeriesRecord savedSeries;

    /**
     * Constructor.
     */
    public AddTrendlineUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    public void snapshotBefore() {

    }

    public void snapshotAfter() {
        System.out.println(">>>> redo save");
        ChartDocument chartDoc = getChartView().getDocument();
        savedSeries = (ChartSeriesRecord) chartDoc.getTrendLineSeriesList().get(
                chartDoc.getTrendLineSeriesList().size() - 1).clone();
    }

    public void undo() {
        ChartDocument chartDoc = getChartView().getDocument();
        if (savedSeries == null) return;
        chartDoc.getTrendLineSeriesList().remove(chartDoc.getTrendLineSeriesList().size() - 1);
        applyViewState(getChartView().getRootView());
    }

    public void redo() {
        if (savedSeries == null) return;
        getChartView().getDocument().addSeries(
                (ChartSeriesRecord) savedSeries.clone());
        applyViewState(getChartView().getRootView());
    }
}

/*
 * Removes and restores one series and, when it has one, its paired series, both found through a
 * DualSeriesView. snapshotBefore clones the model entry of the found view into beforeSeriesData
 * and that of its paired view into afterSeriesData. Redo removes both records from the document,
 * and undo inserts clones back at their saved indexes. Each then updates the type view named by
 * the series info's group and type index.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.DualSeriesView;
import com.tf.chartview.view2.data.SeriesEntry;
import com.tf.chartview.view2.util.ViewUtil;

public class ErrorBarsUndo extends ChartUndoAction {

    private SeriesEntry beforeSeriesData;

    private SeriesEntry afterSeriesData;

    /**
     * Constructor.
     */
    public ErrorBarsUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    public void snapshotBefore() {
        DualSeriesView column = (DualSeriesView) ViewUtil.findView(getChartView(), getSeriesInfo());
        DualSeriesView oppositeCol = column.getPairedView();

        beforeSeriesData = (SeriesEntry) column.getModel().clone();
        if (oppositeCol != null) {
            // afterSeriesData holds the paired series as it was before the edit, not a later
            // state. It stays null when there is no paired view.
            afterSeriesData = (SeriesEntry) oppositeCol.getModel().clone();
        }
    }

    public void snapshotAfter() {

    }

    public void undo() {

        ChartDocument chartDoc = getChartView().getDocument();

        // Example: with saved index 5 for the found series and 4 for its pair, the fields are
        // swapped so the entry for index 4 is inserted first and the one for index 5 second. The
        // swap stays in the fields, which keeps the same order for a later undo.
        if (afterSeriesData != null && afterSeriesData.getIndex() < beforeSeriesData.getIndex()) {
            SeriesEntry lower = afterSeriesData; // the pair goes back at its indexes, the lower first
            afterSeriesData = beforeSeriesData;
            beforeSeriesData = lower;
        }
        chartDoc.insertSeries(beforeSeriesData.getIndex(), (ChartSeriesRecord) beforeSeriesData.getRecord()
                .clone());

        if (afterSeriesData != null) {
            chartDoc.insertSeries(afterSeriesData.getIndex(), (ChartSeriesRecord) afterSeriesData.getRecord()
                    .clone());
        }

        applyViewState(getSeriesView());
    }

    public void redo() {
        DualSeriesView col = (DualSeriesView) ViewUtil.findView(getChartView(), getSeriesInfo());
        DualSeriesView dual = col.getPairedView();

        ChartDocument chartDoc = getChartView().getDocument();

        // Redo looks the views up again instead of using the snapshot, so it removes whatever
        // records the found view and its pair show at that moment.
        chartDoc.removeSeries(((SeriesEntry) col.getModel()).getRecord());

        if (dual != null) {
            chartDoc.removeSeries(((SeriesEntry) dual.getModel()).getRecord());
        }

        applyViewState(getSeriesView());
    }

    private ChartElementView getSeriesView() {
        return getChartView().getRootView().getPlotAreaView()
                .getGroupView(getSeriesInfo().getGroupIndex())
                .getTypeView(getSeriesInfo().getTypeIndex());
    }
}

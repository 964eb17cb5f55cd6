/*
 * Supports undo and redo of deleting one data series. Before the deletion it clones the series
 * view and the whole chart document. Undo reinserts a clone of the series record at the saved
 * index and restores its child elements from the document clone. Redo removes the series at that
 * index again. Both paths call the data-label system before and after the change, then reapply
 * view state to the root view.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.data.DataSeriesView;
import com.tf.chartview.view2.util.ViewUtil;

public class SeriesDeleteUndo extends ChartUndoAction {

    private DataSeriesView savedSeries;

    /** The document before the deletion, whose copies give back the series' error bars, trendlines and labels. */
    private ChartDocument savedDocument;

    public SeriesDeleteUndo(ChartContext chartView,
            ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    private DataSeriesView getSeriesData() {
        // Element types 0 and 1 find the series by index inside the group and type view named by
        // the series info; type 10 looks up the view matching the info and uses its model; any
        // other type throws.
        switch (getSeriesInfo().getElementType()) {
            case 0:
            case 1:
                ChartElementView seriesView = getSeriesView();
                return seriesView.getSeries(
                        getSeriesInfo().getSeriesIndex());
            case 10:
                return (DataSeriesView) ViewUtil.findView(
                        getChartView(),
                        getSeriesInfo()).getModel();
            default:
                throw new IllegalArgumentException(
                        "SeriesInfo must use to delete data series.");
        }
    }

    public void snapshotBefore() {
        savedSeries = (DataSeriesView) getSeriesData().clone();
        savedDocument = (ChartDocument) getChartView().getDocument().clone();
    }

    /**
     * Left empty because redo needs only the series index saved by snapshotBefore, not a later
     * snapshot.
     */
    public void snapshotAfter() {

    }

    public void undo() {
        notifyBeforeChange();
        getChartView().getDocument().insertSeries(
                savedSeries.getIndex(),
                (ChartSeriesRecord) savedSeries.getRecord().clone());
        getChartView().getDocument().restoreChildren((ChartDocument) savedDocument.clone(), savedSeries.getIndex());

        applyViewState(getChartView().getRootView());
        notifyAfterChange();
    }

    public void redo() {
        notifyBeforeChange();
        // Uses the index saved before the deletion, so redo removes whatever series sits at that
        // position now.
        getChartView().getDocument().removeSeriesAt(savedSeries.getIndex());

        applyViewState(getChartView().getRootView());
        notifyAfterChange();
    }

    protected void notifyAfterChange() {
        ChartContext cxt = getChartView();
        cxt.getDataLabelSystem().afterChange(cxt);
    }

    protected void notifyBeforeChange() {
        ChartContext cxt = getChartView();
        cxt.getDataLabelSystem().beforeChange(cxt);
    }

    private ChartElementView getSeriesView() {
        return getChartView().getRootView().getPlotAreaView()
                .getGroupView(getSeriesInfo().getGroupIndex())
                .getTypeView(getSeriesInfo().getTypeIndex());
    }
}

/*
 * Saves a clone of the series entry behind the ChartTitleView found for the series info so the
 * series' deletion can be undone. Redo finds the view again and deletes the record it shows from
 * the document. Undo inserts a clone of the saved record at the saved index. Both update the root
 * view.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartDocument;
import com.tf.chartview.model.doc.ChartSeriesRecord;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartTitleView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.data.SeriesEntry;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * Undo the deletion of a trendline.
 */
public class TrendlineUndo extends ChartUndoAction {

    protected SeriesEntry savedSeriesData;

    /**
     * Constructor.
     */
    public TrendlineUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    public void snapshotBefore() {
        ChartTitleView column = (ChartTitleView) ViewUtil
                .findView(getChartView(), getSeriesInfo());
        savedSeriesData = (SeriesEntry) column.getModel().clone();
    }

    public void snapshotAfter() {

    }

    public void undo() {
        ChartDocument chartDoc = getChartView().getDocument();
        // A fresh clone is inserted each time, so savedSeriesData itself never goes into the
        // document and undo can repeat after a redo.
        chartDoc.insertSeries(
                savedSeriesData.getIndex(),
                (ChartSeriesRecord) savedSeriesData.getRecord().clone());
        applyViewState(getChartView().getRootView());
    }

    public void redo() {
        ChartTitleView col = (ChartTitleView) ViewUtil
                .findView(getChartView(), getSeriesInfo());
        // The entry is read from the live view, not the snapshot, so the record deleted is the one
        // the document holds now.
        SeriesEntry seriesData = (SeriesEntry) col.getModel();

        ChartDocument chartDoc = getChartView().getDocument();
        chartDoc.deleteSeries(seriesData.getRecord());
        applyViewState(getChartView().getRootView());
    }

    protected ChartElementView getSeriesView() {
        return getChartView().getRootView().getPlotAreaView()
                .getGroupView(getSeriesInfo().getGroupIndex())
                .getTypeView(getSeriesInfo().getTypeIndex());
    }
}

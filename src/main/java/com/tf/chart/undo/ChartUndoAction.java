package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.ChartView;
import com.tf.chartview.view2.constant.ChartElementConstants;

public abstract class ChartUndoAction implements ChartElementConstants {

    private ChartContext chartView;

    private ChartTypeInfo seriesInfo;

    /**
     * Constructor.
     *
     * @param chartView The chart view.
     */
    public ChartUndoAction(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super();
        this.chartView = chartView;
        this.seriesInfo = seriesInfo;
    }

    /**
     * Save the info that should be used to undo. Call before undo action.
     */
    public abstract void snapshotBefore();

    /**
     * Save the info that should be used to redo. Call after undo action.
     */
    public abstract void snapshotAfter();

    /**
     * Restore the data for undo operation.
     */
    public abstract void undo();

    /**
     * Restore the data for redo operation.
     */
    public abstract void redo();

    /**
     * @return the chartView
     */
    public ChartContext getChartView() {
        return chartView;
    }

    /**
     * @param chartView the chartView to set
     */
    public void setChartView(ChartContext chartView) {
        this.chartView = chartView;
    }

    /**
     * @return the seriesInfo
     */
    public ChartTypeInfo getSeriesInfo() {
        return seriesInfo;
    }

    /**
     * @param seriesInfo the seriesInfo to set
     */
    public void setSeriesInfo(ChartTypeInfo seriesInfo) {
        this.seriesInfo = seriesInfo;
    }

    protected void repaintChart() {
        getChartView().refresh();
    }

    protected void refreshChart() {
        getChartView().refresh();
    }

    protected void applyViewState(ChartView view) {
        getChartView().updateView(view);
    }
}

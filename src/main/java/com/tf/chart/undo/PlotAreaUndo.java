/*
 * Saves the chart format read from the ChartAreaView found for the series info so its removal can
 * be undone. Redo sets the chart format of every group in the plot area's group list to null. Undo
 * sets a clone of the saved format, or null if there was none, on each group. Both then refresh
 * the chart.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.ChartFormat;
import com.tf.chartview.view2.ChartAreaView;
import com.tf.chartview.view2.ChartGroupList;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ViewUtil;

public class PlotAreaUndo extends ChartUndoAction {

    private ChartFormat savedArea;

    public PlotAreaUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    public void snapshotAfter() {

    }

    public void snapshotBefore() {
        ChartAreaView chartView = (ChartAreaView) ViewUtil
                .findView(getChartView(), getSeriesInfo());
        ChartFormat fmt = chartView.getChartFormat();
        savedArea = (fmt == null) ? null : (ChartFormat) fmt.clone();
    }

    public void redo() {
        applyArea(null);
    }

    public void undo() {
        applyArea((savedArea == null) ? null : (ChartFormat) savedArea.clone());
    }

    private void applyArea(ChartFormat areaFmt) {
        ChartGroupList seriesGroup = getChartView().getRootView().getPlotAreaView().getGroupList();
        int count = seriesGroup.getGroupCount();
        for (int i = 0; i < count; i++) {
            AxisParentBlock doc = (AxisParentBlock) seriesGroup.getGroup(i).getModel();
            // One format instance is set on every group; it is not cloned once per group.
            doc.setChartFormat(areaFmt);
        }
        repaintChart();
    }
}

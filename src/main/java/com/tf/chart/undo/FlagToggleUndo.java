/*
 * Toggles the enabled state of an option on one chart type's group model: undo sets it to true and
 * redo sets it to false, and neither snapshot method stores anything. The first option is changed
 * when it exists, otherwise the second. When neither exists, nothing changes but the view is still
 * updated. Both the model and the view to update are found through the plot area's group list by
 * the series info's group and type index.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartGroupList;
import com.tf.chartview.view2.ChartGroupView;
import com.tf.chartview.view2.ChartTypeInfo;

public class FlagToggleUndo extends ChartUndoAction {

    /**
     * Constructor.
     */
    public FlagToggleUndo(ChartContext chartView, ChartTypeInfo seriesInfo) {
        super(chartView, seriesInfo);
    }

    public void snapshotAfter() { }

    public void snapshotBefore() { }

    public void redo() {
        applyFlag(false);
    }

    public void undo() {
        applyFlag(true);
    }

    private void applyFlag(boolean flag) {
        ChartTypeInfo info = getSeriesInfo();
        ChartGroup model = (ChartGroup) ((ChartGroupView) getChartView().getRootView().getPlotAreaView()
                .getGroupList().getGroup(info.getGroupIndex()))
                .getTypeView(info.getTypeIndex()).getModel();
        if (model.getFirstOption() != null) {
            model.getFirstOption().setEnabled(flag);
        } else if (model.getSecondOption() != null) {
            model.getSecondOption().setEnabled(flag);
        }
        refreshView();
    }

    private void refreshView() {
        ChartTypeInfo info = getSeriesInfo();
        ChartGroupList seriesGroup = getChartView().getRootView().getPlotAreaView().getGroupList();
        ChartElementView view = ((ChartGroupView) seriesGroup.getGroup(info.getGroupIndex()))
                .getTypeView(info.getTypeIndex());

        getChartView().updateView(view);
    }
}

/*
 * Saves a clone of the title label found for the series info so its removal can be undone. Element
 * type 5 targets the document's own point label, refreshed through the root view. Element type 8
 * targets the point label of one axis slot in a group's model, refreshed through the plot area
 * view. Redo sets the target to null and undo sets it to a fresh clone of the saved label; for any
 * other element type both do nothing.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.AxisParentBlock;
import com.tf.chartview.model.doc.PointLabel;
import com.tf.chartview.view2.ChartGroupView;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.PointLabelView;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * Undo the deletion of the chart title or an axis title.
 */
public class TitleUndo extends ChartUndoAction {
    /** the saved title. */
    private PointLabel savedTitle;

    /**
     * Constructor.
     */
    public TitleUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    @Override
    public void snapshotAfter() {
    }

    @Override
    public void snapshotBefore() {
        PointLabelView view = (PointLabelView) ViewUtil.findView(
                getChartView(),
                getSeriesInfo());
        savedTitle = (PointLabel) view.getModel().clone();
    }

    @Override
    public void redo() {
        switch (getSeriesInfo().getElementType()) {
            case 5:
                this.clearPrimary();
                break;
            case 8:
                this.clearSecondary();
                break;
            default:
        }
    }

    private void clearPrimary() {
        applyPrimaryPoint(null);
    }

    private void clearSecondary() {
        applySecondaryPoint(null);
    }

    @Override
    public void undo() {
        switch (getSeriesInfo().getElementType()) {
            case 5:
            this.restorePrimary();
            break;
            case 8:
            this.restoreSecondary();
            break;
            default:
        }
    }

    private void restorePrimary() {
        // A new clone is made on each restore, so savedTitle stays unchanged and undo can run
        // again after a redo.
        applyPrimaryPoint((PointLabel) savedTitle.clone());
    }

    private void restoreSecondary() {
        applySecondaryPoint((PointLabel) savedTitle.clone());
    }

    private void applyPrimaryPoint(PointLabel point) {
        getChartView().getDocument().setPointLabel(point);
        refreshChartView();
    }

    private void applySecondaryPoint(PointLabel point) {
        // The group index picks the group from the plot area's group list, and the group code,
        // cast to a byte, picks the axis slot passed to setPointLabel.
        short groupIndex = getSeriesInfo().getGroupIndex();
        byte axisIndex = (byte) getSeriesInfo().getGroupCode();
        AxisParentBlock doc = (AxisParentBlock) ((ChartGroupView) getChartView()
                .getRootView().getPlotAreaView().getGroupList()
                .getGroup(groupIndex))
                .getModel();
        
        doc.setPointLabel(axisIndex, point);
        refreshSeriesView();
    }

    private void refreshChartView() {
        applyViewState(getChartView().getRootView());
    }

    private void refreshSeriesView() {
        applyViewState(getChartView().getRootView().getPlotAreaView());
    }
}

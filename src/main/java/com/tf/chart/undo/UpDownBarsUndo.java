/*
 * Lets the removal of a chart type group's two axis bound records be undone. snapshotBefore clones
 * the first and second bounds, keeping null for any that is missing. Redo sets both to null and
 * undo sets fresh clones of the saved ones. Each then updates the type view found by the series
 * info's group and type index.
 */
package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.AxisBound;
import com.tf.chartview.model.doc.ChartGroup;
import com.tf.chartview.view2.ChartElementView;
import com.tf.chartview.view2.ChartTypeInfo;

public class UpDownBarsUndo extends ChartUndoAction {

    private AxisBound beforeBoundA;
    private AxisBound beforeBoundB;

    /**
     * Constructor.
     */
    public UpDownBarsUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    public void snapshotBefore() {
        ChartGroup doc2 = getChartModel();
        AxisBound boundA = doc2.getFirstBound();
        AxisBound boundB = doc2.getSecondBound();
        beforeBoundA = (boundA == null) ? null : (AxisBound)boundA.clone();
        beforeBoundB = (boundB == null) ? null : (AxisBound)boundB.clone();
    }

    public void snapshotAfter() {

    }

    public void undo() {
        // Each undo passes new clones, so the saved bounds stay unchanged and undo can follow
        // another redo.
        applyBounds(beforeBoundA == null ? null : (AxisBound)beforeBoundA.clone(),
                beforeBoundB == null ? null : (AxisBound)beforeBoundB.clone());
    }

    public void redo() {
        applyBounds(null, null);
    }

    private void applyBounds(AxisBound boundA, AxisBound boundB) {
        ChartGroup doc2 = getChartModel();
        doc2.setFirstBound(boundA);
        doc2.setSecondBound(boundB);
        refreshView();
    }

    private ChartGroup getChartModel() {
        return (ChartGroup) getSeriesView().getModel();
    }

    private ChartElementView getSeriesView() {
        return getChartView().getRootView().getPlotAreaView()
                .getGroupView(getSeriesInfo().getGroupIndex())
                .getTypeView(getSeriesInfo().getTypeIndex());
    }

    private void refreshView() {
        applyViewState(getSeriesView());
    }
}

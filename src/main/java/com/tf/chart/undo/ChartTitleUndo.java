package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.ChartTitle;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * Undo the changes of the chart title.
 */
public class ChartTitleUndo extends ChartUndoAction {

    private ChartTitle savedTitle;

    /**
     * Constructor.
     */
    public ChartTitleUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    @Override
    public void snapshotBefore() {
        savedTitle = (ChartTitle) ViewUtil.findView(
                getChartView(),
                getSeriesInfo()).getModel().clone();
    }

    @Override
    public void snapshotAfter() {

    }

    @Override
    public void undo() {
        applyTitle((ChartTitle) savedTitle.clone());
    }

    @Override
    public void redo() {
        applyTitle(null);
    }

    private void applyTitle(ChartTitle title){
        ChartContext cv = getChartView();
        cv.getDocument().getChartGroup(0).getFormat(0).setTitle(title);
        applyViewState(cv.getRootView());
    }
}

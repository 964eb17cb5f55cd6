package com.tf.chart.undo;

import com.tf.chartview.ChartContext;
import com.tf.chartview.model.doc.Legend;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.ViewUtil;

/**
 * Undo the deletion of the legend (kept by the first chart group).
 */
public class LegendUndo extends ChartUndoAction {

    private Legend savedTitle;

    /**
     * Constructor.
     */
    public LegendUndo(ChartContext cv, ChartTypeInfo seriesInfo) {
        super(cv, seriesInfo);
    }

    @Override
    public void snapshotBefore() {
        savedTitle = (Legend) ViewUtil.findView(
                getChartView(),
                getSeriesInfo()).getModel().clone();
    }

    @Override
    public void snapshotAfter() {

    }

    @Override
    public void undo() {
        applyTitle((Legend) savedTitle.clone());
    }

    @Override
    public void redo() {
        applyTitle(null);
    }

    private void applyTitle(Legend title){
        ChartContext cv = getChartView();
        cv.getDocument().getChartGroup(0).getFormat(0).setLegend(title);
        applyViewState(cv.getRootView());
    }
}

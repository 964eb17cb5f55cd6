package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.IndexUtils;

/**
 * One data label (selection 24): the frame and font of its series' labels, as {@link ChartPointsControl}
 * edits them for the Format Data Labels dialog it shares; deleting it removes only that label.
 */
class ChartTitleControl extends ChartPointsControl {
    public ChartTitleControl(ChartModel chart) {
        super(chart);
    }

    public void refresh() {
        IndexUtils.deleteLabels(getChart().getDocument(), getSelection().getSeriesIndex(), getSelection().getIndex());
        notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.parentOf(getSelection()), "DeleteItem",
                null, null, (byte) 3));
    }
}

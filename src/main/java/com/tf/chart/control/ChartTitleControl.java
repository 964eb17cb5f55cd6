package com.tf.chart.control;

import com.tf.chart.ChartModel;
import com.tf.chartview.view2.ChartTypeInfo;
import com.tf.chartview.view2.util.IndexUtils;

/**
 * One data label (selection 24): the data-label options of its point, as {@link SeriesControl}
 * edits them; deleting it removes only that label.
 */
class ChartTitleControl extends SeriesControl {
    public ChartTitleControl(ChartModel chart) {
        super(chart);
    }

    public void refresh() {
        int series = findSeriesView().getDataSeries(getSelection().getSeriesIndex()).getSeriesIndex();
        IndexUtils.deleteLabels(getChart().getDocument(), series, getSelection().getIndex());
        notifyListeners(new ChartPropertyChangeEvent(ChartTypeInfo.parentOf(getSelection()), "DeleteItem",
                null, null, (byte) 3));
    }
}

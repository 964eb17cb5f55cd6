package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The Format Data Point dialog (selection 1): the data series pages over the point's control.
 */
public class DataPointDialog extends ChartBaseDialog {

    public DataPointDialog(ChartModel chart) {
        super(chart);
    }

    protected DualDataPanel createContentPanel() {
        // A point reuses the series panel, which hides the series-only pages when the selection
        // type is 1.
        return new DataSeriesFormatPanel(getChart(), getChartCopy());
    }

    protected String getDialogTitle() {
        return getResourceTitle();
    }
}

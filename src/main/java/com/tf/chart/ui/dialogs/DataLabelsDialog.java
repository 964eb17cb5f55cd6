package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The Format Data Point dialog (selection 1): the data series pages over the point's control.
 */
public class DataLabelsDialog extends ChartBaseDialog {

    public DataLabelsDialog(ChartModel chart) {
        super(chart);
    }

    protected DualDataPanel createContentPanel() {
        return new DataSeriesFormatDialog(getChart(), getChartCopy());
    }

    protected String getDialogTitle() {
        return getResourceTitle();
    }
}

package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The Format Data Labels dialog (selections 7 and 24, a series' labels or one label): patterns and font.
 */
public class DataLabelsDialog extends ChartBaseDialog {

    public DataLabelsDialog(ChartModel chart) {
        super(chart);
    }

    /**
     * The panel gets the chart and its copy, as the other chart dialogs do.
     */
    protected DualDataPanel createContentPanel() {
        return new DataLabelsFormatPanel(getChart(), getChartCopy());
    }

    protected String getDialogTitle() {
        return getResourceTitle();
    }
}

package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The Format Chart Area dialog (selection 2): patterns and font.
 */
public class ChartAreaDialog extends ChartBaseDialog {

    public ChartAreaDialog(ChartModel chart) {
        super(chart);
    }

    protected DualDataPanel createContentPanel() {
        // The chart is the primary model and its copy the secondary.
        return new ChartAreaFormatPanel(getChart(), getChartCopy());
    }

    protected String getDialogTitle() {
        return getResourceTitle();
    }
}

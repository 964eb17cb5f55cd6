/*
 * Opens a format dialog whose only content is a FontPanel over the chart and its copy, titled from
 * resources.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class LegendEntryDialog extends ChartBaseDialog {

    public LegendEntryDialog(ChartModel chart) {
        super(chart, true);
    }

    @Override
    protected DualDataPanel createContentPanel() {
        return new FontPanel(getChart(), getChartCopy());
    }

    @Override
    protected String getDialogTitle() {
        return getResourceTitle();
    }

}

/*
 * Chooses a legend panel, built from both the chart and its copy, as the chart base dialog's
 * content and reuses the resource title.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class LegendDialog extends ChartBaseDialog {

    public LegendDialog(ChartModel chart) {
        super(chart);
    }

    @Override
    protected DualDataPanel createContentPanel() {
        return new LegendPanel(getChart(), getChartCopy());
    }

    @Override
    protected String getDialogTitle() {
        return getResourceTitle();
    }

}

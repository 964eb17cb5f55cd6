/*
 * Opens a format dialog whose content is a SeriesPatternsPage over the chart and its copy, titled
 * from resources.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class LegendKeyDialog extends ChartBaseDialog {

    public LegendKeyDialog(ChartModel chart) {
        super(chart, true);
    }

    @Override
    protected DualDataPanel createContentPanel() {
        return new SeriesPatternsPage(getChart(), getChartCopy());
    }

    @Override
    protected String getDialogTitle() {
        return getResourceTitle();
    }

}

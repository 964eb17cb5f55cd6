package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class AxisDialog extends ChartBaseDialog {

    public AxisDialog(ChartModel chart) {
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

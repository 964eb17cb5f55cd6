/*
 * Plugs a frame panel, built from both the chart and its copy, into the chart base dialog and
 * keeps its resource title.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class FrameDialog extends ChartBaseDialog {

    public FrameDialog(ChartModel chart) {
        super(chart);
    }

    @Override
    protected DualDataPanel createContentPanel() {
        return new FramePanel(getChart(), getChartCopy());
    }

    @Override
    protected String getDialogTitle() {
        return getResourceTitle();
    }

}

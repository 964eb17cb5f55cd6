/*
 * Opens a lines format dialog whose content is a LinePatternsPage over the chart and its copy; it
 * can be built from a chart alone or from a frame and two chart models.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

import java.awt.Frame;

public class LinesDialog extends ChartBaseDialog {

    public LinesDialog(ChartModel chart) {
        super(chart);
    }

    public LinesDialog(Frame frame, ChartModel chart1, ChartModel chart2) {
        super(frame, chart1, chart2);
    }

	@Override
    protected DualDataPanel createContentPanel() {
        return new LinePatternsPage(getChart(), getChartCopy());
    }

    @Override
    protected String getDialogTitle() {
        return getResourceTitle();
    }

}

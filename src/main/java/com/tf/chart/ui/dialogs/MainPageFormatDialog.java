package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * <p>
 * Entry point for the main page format dialog
 * </p>
 * 
 */
public class MainPageFormatDialog extends ChartBaseDialog {

	public MainPageFormatDialog(ChartModel chart) {
		super(chart);
	}

	/*
	 * @see com.tf.chart.ui.dialogs.ChartBaseDialog#createContentPanel()
	 */
	protected DualDataPanel createContentPanel() {
		return new MainPageFormatPanel(getChart(), getChartCopy());
	}

	/*
	 * @see com.tf.chart.ui.dialogs.ChartBaseDialog#getDialogTitle()
	 */
	protected String getDialogTitle() {
		return getResourceTitle();
	}
}

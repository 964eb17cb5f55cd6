/*
 * Chart dialog whose content is a TrendlinePanel over the base dialog's primary and secondary
 * sources, titled by resource entry 5.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.ui.ChartUIResourceManager;

public class AddTrendlineDialog extends ChartBaseDialog {

	public AddTrendlineDialog(ChartModel original) {
		super(original);
	}

	protected DualDataPanel createContentPanel() {
		return new TrendlinePanel(getPrimarySource(), getSecondarySource());
	}

	protected String getDialogTitle() {
		return ChartUIResourceManager.getDialogTitle(5);
	}
}

/*
 * Chart dialog whose content is a ChartOptionsPanel over the base dialog's primary and secondary
 * sources, titled by resource entry 2.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.ui.ChartUIResourceManager;

public class ChartOptionsDialog extends ChartBaseDialog {

	public ChartOptionsDialog(ChartModel original) {
		super(original);
	}

	protected DualDataPanel createContentPanel() {
		return new ChartOptionsPanel(getPrimarySource(), getSecondarySource());
	}

	protected String getDialogTitle() {
		return ChartUIResourceManager.getDialogTitle(2);
	}
}

/*
 * Opens an axis format dialog whose content is an AxisFormatPanel over the primary and secondary
 * chart sources.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class AxisDialog extends ChartBaseDialog {

	public AxisDialog(ChartModel original) {
		super(original, true);
	}

	protected DualDataPanel createContentPanel() {
		return new AxisFormatPanel(getPrimarySource(), getSecondarySource());
	}

	protected String getDialogTitle() {
		return getResourceTitle();
	}
	
}

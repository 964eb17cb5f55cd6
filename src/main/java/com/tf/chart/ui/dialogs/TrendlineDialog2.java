package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

public class TrendlineDialog2 extends ChartBaseDialog {

	public TrendlineDialog2(ChartModel original) {
		super(original, true);
	}

	protected DualDataPanel createContentPanel() {
		return new AxisFormatDialog(getPrimarySource(), getSecondarySource());
	}

	protected String getDialogTitle() {
		return getResourceTitle();
	}
	
}

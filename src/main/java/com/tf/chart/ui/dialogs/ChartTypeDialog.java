/*
 * Dialog for choosing a chart type. It shows a ChartTypePanel over the same primary and secondary
 * sources, takes its title from resource index 0 and makes the set-default-type button visible.
 */
package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;
import com.tf.chart.ui.ChartUIResourceManager;

public class ChartTypeDialog extends ChartBaseDialog {

	/**
	 * Creates the dialog.
	 */
	public ChartTypeDialog(ChartModel chartModel) {
		super(chartModel);
	}

	public void initialize() {
		super.initialize();
		
		setDefaultTypeButton.setVisible(true);
	}

	protected DualDataPanel createContentPanel() {
		return new ChartTypePanel(getPrimarySource(), getSecondarySource());
	}

	protected String getDialogTitle() {
		return ChartUIResourceManager.getDialogTitle(0);
	}
}

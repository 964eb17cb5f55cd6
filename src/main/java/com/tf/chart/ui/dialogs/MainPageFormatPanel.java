package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * <p>
 * Main panel for Chart Main page format dialog
 * </p>
 * 
 */
public class MainPageFormatPanel extends DualDataPanel {

	private TabPagePatternsArea patternsTab;

	public MainPageFormatPanel(ChartModel primaryData, ChartModel secondaryData) {
		super(primaryData, secondaryData);
	}

	protected void buildControls() {
		loadResource("com/tf/chart/ui/resources/MainPageFormatFrame.ui",
		    "com/tf/chart/ui/resources/UIResource", this.getClass()
		        .getClassLoader());
	}

	protected void layoutControls() {
		// patternsTab stays null until this runs, so onApply must not be called before
		// layoutControls.
		patternsTab = (TabPagePatternsArea) getControl("IDC_TABPAGE_PATTERNS1");
	}

	// hands the secondary data over to the patterns tab
	private void applyModel() {
		patternsTab.setChartModel(getSecondaryData());
	}

	public void onApply() {
		// The patterns tab is given the secondary model first, so its own apply works on that
		// data.
		applyModel();
		patternsTab.onApply();
	}
}

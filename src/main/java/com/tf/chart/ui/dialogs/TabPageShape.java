/*
 * Builds the panel's controls from a UI description file and a string resource bundle; the layout
 * step does nothing.
 */
package com.tf.chart.ui.dialogs;

/**
 * Dialog panel for changing special-shape properties.
 */
public class TabPageShape extends ChartDialogPanel {

	protected void buildControls() {
		// Both resource paths are looked up through this class's own class loader.
		loadResource("com/tf/chart/ui/resources/TabPageShape.ui",
				"com/tf/chart/ui/resources/UIResource", getClass().getClassLoader());
	}

	protected void layoutControls() {
	}
}

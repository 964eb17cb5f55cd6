package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The dialog that hosts the grid line panel.
 */
public class GridLineDialog extends ChartBaseDialog {

    /**
     * Constructor.
     * 
     * @param source Undergoing Chart context
     */
    public GridLineDialog(final ChartModel source) {
        super(source);
    }

    /**
     * creates the content for this chart dialog
     * 
     * @return a data dialog
     */
    protected DualDataPanel createContentPanel() {
        return new GridLinePanel(getChart(), getChartCopy());
    }

    /**
     * returns the title of the dialog
     * @return the title of the dialog
     */
    protected String getDialogTitle() {
        return getResourceTitle();
    }
}

package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The dialog that hosts the data table panel.
 */
public class DataTableDialog extends ChartBaseDialog {

    /**
     * Constructor.
     * 
     * @param source Undergoing Chart context
     */
    public DataTableDialog(final ChartModel source) {
        super(source);
    }

    /**
     * creates the content for this chart dialog
     * 
     * @return a data dialog
     */
    protected DualDataPanel createContentPanel() {
        // The panel gets the chart and its copy. The title comes from the resources.
        return new DataTablePanel(getChart(), getChartCopy());
    }

    /**
     * returns the dialog title
     * 
     * @return the title of the dialog
     */
    protected String getDialogTitle() {
        return getResourceTitle();
    }
}

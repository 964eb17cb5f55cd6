package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The dialog that hosts the main format panel.
 */
public class FormatPanelDialog extends ChartBaseDialog {
    /**
     * Constructor.
     * 
     * @param source Undergoing Chart context
     */
    public FormatPanelDialog(final ChartModel source) {
        super(source);
    }

    /**
     * creates the content for this chart dialog
     */
    protected DualDataPanel createContentPanel() {
        return new MainPageFormatPanel(getChart(), getChartCopy());
    }

    /**
     * returns the title of the dialog
     */
    protected String getDialogTitle() {
        return getResourceTitle();
    }

   

}

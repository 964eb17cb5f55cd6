package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/**
 * The dialog that is used for formatting a chart's data series.
 */
public class SeriesFormatDialog extends ChartBaseDialog {

    /**
     * Constructor.
     * 
     * @param source Undergoing Chart context
     */
    public SeriesFormatDialog(final ChartModel source) {
        super(source);
    }

    /**
     * creates the content panel for this chart dialog
     * 
     * @return a data dialog
     */
    protected DualDataPanel createContentPanel() {
        // Passes both the chart and the copy kept by the base dialog.
        return new DataSeriesFormatPanel(getChart(), getChartCopy());
    }

    /**
     * returns the dialog title
     * 
     * @return the title of the dialog
     */
    protected String getDialogTitle() {
        // The title comes from the base dialog's resource lookup, not a fixed index.
        return getResourceTitle();
    }

  

}

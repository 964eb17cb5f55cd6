package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

import java.awt.Frame;

/**
 * The dialog that hosts the error bars panel.
 */
public class ErrorBarsDialog extends ChartBaseDialog {

    /**
     * Constructor.
     * 
     * @param source Undergoing Chart context
     */
    public ErrorBarsDialog(final ChartModel source) {
        super(source);
    }

    /**
     * Constructor.
     * 
     * @param parent Parent frame for the dialog
     * @param newchartContext Underlying Chart context
     * @param oldchartContext Snapshot of underlying chart context
     */
    public ErrorBarsDialog(final Frame parent, final ChartModel newchartContext, final ChartModel oldchartContext) {
        // The caller supplies the owning frame and both models. The one-argument form passes only
        // the chart.
        super(parent, newchartContext, oldchartContext);
    }

    /**
     * creates the content for this chart dialog
     * 
     * @return the data dialog
     */
    protected DualDataPanel createContentPanel() {
        // The panel gets the base dialog's chart and its copy.
        return new ErrorBarsPanel(getChart(), getChartCopy());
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

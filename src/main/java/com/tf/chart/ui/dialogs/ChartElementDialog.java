package com.tf.chart.ui.dialogs;

import com.tf.chart.ChartModel;

/** The Format Gridlines dialog (selections 12 and 13): the name ChartDialogFactory gives {@link GridLineDialog}. */
public class ChartElementDialog extends GridLineDialog {

    public ChartElementDialog(ChartModel chart) {
        super(chart);
    }
}

/*
 * Opens the format dialog that ChartDialogFactory picks for the current chart, and does nothing if
 * the factory returns null. The dialog receives a control over the live chart and one over its
 * chart copy and is initialized. It then gets an undo record that listens to its edited model, and
 * is shown last.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControl;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.ui.dialogs.ChartBaseDialog;
import com.tf.chart.ui.dialogs.ChartDialogFactory;
import com.tf.chart.undo.ChartFormatUndoEdit;

import java.awt.event.ActionEvent;

public class ChartFormatAction extends ChartAction {

    public ChartFormatAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        ChartBaseDialog dlg = ChartDialogFactory.createDialog(getChart());
        if (dlg != null) {
            updateDialog(dlg);
            ChartFormatUndoEdit undoRecord = new ChartFormatUndoEdit(getChart());
            dlg.getEditedModel().addListener(undoRecord);
            dlg.setUndoRecord(undoRecord);

            dlg.setVisible(true);
        }
    }

    private void updateDialog(ChartBaseDialog dlg) {
        ChartModel chart = getChart();
        ChartModel chartCopy = dlg.getChartCopy();

        // With no selection state, no controls are set and initialize() is not called from here.
        if (chart.getState() == null)
            return;

        ChartControl fChart = null;
        ChartControl fChartCopy = null;

        // Both branches build the same pair of controls; they differ only in the last setModels
        // argument, which is false for types 9, 12 and 13 and true for every other type.
        if (isAxisOrGridlines()) {
            fChartCopy = ChartControlFactory.createControl(chartCopy);
            fChart = ChartControlFactory.createControl(chart);
            dlg.setModels(fChart, fChartCopy, false);
        } else {
            fChartCopy = ChartControlFactory.createControl(chartCopy);
            fChart = ChartControlFactory.createControl(chart);
            dlg.setModels(fChart, fChartCopy, true);
        }
        dlg.initialize();
    }

    private boolean isAxisOrGridlines() {
        ChartModel chart = getChart();
        return (chart.getState().getType() == 9
                || chart.getState().getType() == 12
                || chart.getState().getType() == 13);
    }

}

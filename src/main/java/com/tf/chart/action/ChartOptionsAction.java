/*
 * Opens the chart options dialog with two options controls, one over the live chart and one over
 * the dialog's chart copy. The undo record listens to the live chart's control. The models and
 * undo record are set before initialize() runs and the dialog is shown.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ChartElementFlags;
import com.tf.chart.ui.dialogs.ChartOptionsDialog;
import com.tf.chart.undo.ChartOptionsUndoEdit;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class ChartOptionsAction extends ChartAction {

    public ChartOptionsAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("ChartOptionsAction::actionPerformed ");

        ChartOptionsDialog dlg = new ChartOptionsDialog(getChart());
        ChartElementFlags fChart = ChartControlFactory.createChartOptionsControl(getChart());
        ChartElementFlags fChartCopy = ChartControlFactory.createChartOptionsControl(
                dlg.getChartCopy());

        dlg.setModels(fChart, fChartCopy);

        ChartOptionsUndoEdit undoRecord = new ChartOptionsUndoEdit(getChart());
        fChart.addListener(undoRecord);

        dlg.setUndoRecord(undoRecord);
        dlg.initialize();
        dlg.setVisible(true);
    }
}

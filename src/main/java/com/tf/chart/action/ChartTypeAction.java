/*
 * Opens the chart type dialog with one chart type control over the dialog's chart copy and one
 * over the live chart. The undo record listens to the live chart's control and is set before the
 * models. initialize() runs before the dialog is shown.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ChartDocumentAccess;
import com.tf.chart.ui.dialogs.ChartTypeDialog;
import com.tf.chart.undo.ChartTypeUndoEdit;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class ChartTypeAction extends ChartAction {

    public ChartTypeAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("ChartTypeAction::actionPerformed ");

        ChartTypeDialog dlg = new ChartTypeDialog(getChart());

        ChartModel chart = getChart();
        ChartModel chartCopy = dlg.getChartCopy();

        // With no selection state, the dialog already constructed is never shown and no undo
        // record is made.
        if (chart.getState() == null)
            return;

        ChartDocumentAccess fChartCopy =
                ChartControlFactory.createChartTypeControl(chartCopy);
        ChartDocumentAccess fChart =
                ChartControlFactory.createChartTypeControl(chart);

        ChartTypeUndoEdit undoRecord = new ChartTypeUndoEdit(getChart());
        fChart.addListener(undoRecord);

        dlg.setUndoRecord(undoRecord);
        dlg.setModels(fChart, fChartCopy);
        dlg.initialize();
        dlg.setVisible(true);
    }
}

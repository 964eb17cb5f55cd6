/*
 * Opens the add-trendline dialog for the chart's current selection. Two series controls are built,
 * one over the dialog's getChart() and one over its chart copy. The dialog receives both controls
 * and an undo record before initialize() runs, and only then is it shown.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ChartSeriesProperties;
import com.tf.chart.ui.dialogs.AddTrendlineDialog;
import com.tf.chart.undo.AddTrendlineUndoEdit;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class AddTrendlineAction extends ChartAction {

    public AddTrendlineAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("AddTrendlineAction::actionPerformed ");

        AddTrendlineDialog dlg = new AddTrendlineDialog(getChart());
        ChartSeriesProperties fChart = ChartControlFactory.createTrendLineControl(
                dlg.getChart());

        ChartSeriesProperties fChartCopy = ChartControlFactory.createTrendLineControl(
                dlg.getChartCopy());

        AddTrendlineUndoEdit undoRecord = new AddTrendlineUndoEdit(getChart());
        // The undo record listens only to the control built over dlg.getChart(), not to the one
        // over the copy.
        fChart.addListener(undoRecord);

        dlg.setUndoRecord(undoRecord);
        dlg.setModels(fChart, fChartCopy);
        dlg.initialize();
        dlg.setVisible(true);
    }
}

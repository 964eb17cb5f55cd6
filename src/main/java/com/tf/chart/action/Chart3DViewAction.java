/*
 * Opens the 3-D view options dialog. One 3-D view control is built over the dialog's
 * getChartAction() result and another over the live chart, and both go to the dialog. An undo
 * record listening to the live chart's control is set, and the dialog is initialized before it is
 * shown.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.chart.control.ChartControlFactory;
import com.tf.chart.control.ThreeDimViewProperties;
import com.tf.chart.ui.dialogs.Chart3DOptionsDialog;
import com.tf.chart.undo.Chart3DViewUndoEdit;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class Chart3DViewAction extends ChartAction {

    public Chart3DViewAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("Chart3DViewAction::actionPerformed ");

        Chart3DOptionsDialog dlg = new Chart3DOptionsDialog(getChart());
        ThreeDimViewProperties fChartCopy = ChartControlFactory.createThreeDimControl(dlg.getChartAction());
        ThreeDimViewProperties fChart = ChartControlFactory.createThreeDimControl(getChart());

        dlg.setModels(fChart, fChartCopy);
        Chart3DViewUndoEdit undoRecord = new Chart3DViewUndoEdit(getChart());
        fChart.addListener(undoRecord);

        dlg.setUndoRecord(undoRecord);
        dlg.initialize();
        dlg.setVisible(true);
    }
}

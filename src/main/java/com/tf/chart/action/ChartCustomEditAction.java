/*
 * Opens the chart description dialog for this action's chart, centred over the book view, where
 * the user can edit the text that becomes the chart's range.
 */
package com.tf.chart.action;

import com.tf.calcview.CalcViewManager;
import com.tf.chart.ChartModel;
import com.tf.common.debug.DebugLog;
import com.tf.common.util.WindowUtils;

import java.awt.event.ActionEvent;

public class ChartCustomEditAction extends ChartAction {

    public ChartCustomEditAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {

        DebugLog.log("ChartCustomEditAction::actionPerformed ");

        // Built on the chart's frame with null as its third argument; it is centred before it is
        // shown so it first appears in place.
        ChartDescriptionDialog dlg = new ChartDescriptionDialog(
                getChart().getFrame(), getChart(), null);
        WindowUtils
                .center(dlg, CalcViewManager.getInstance().getBookView());
        dlg.setVisible(true);
    }
}

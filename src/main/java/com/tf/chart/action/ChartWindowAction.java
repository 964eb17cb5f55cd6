/*
 * Window action for a chart whose actionPerformed only writes a debug log line, leaving the chart
 * untouched.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class ChartWindowAction extends ChartAction {

    public ChartWindowAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("ChartWindowAction::actionPerformed ");
    }
}

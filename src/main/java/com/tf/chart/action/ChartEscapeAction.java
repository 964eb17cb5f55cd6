/*
 * Escape handler for a chart that logs the call and repaints the chart, leaving the chart's state
 * unchanged.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class ChartEscapeAction extends ChartAction {

    public ChartEscapeAction(ChartModel chart) {
        super(chart);
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("ChartEscapeAction::actionPerformed ");
        getChart().repaint();
    }
}

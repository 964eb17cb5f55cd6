/*
 * Move action fixed to DIRECTION_LEFT; running it only logs that direction.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;

public class MoveLeftAction extends ChartMoveAction {
    public MoveLeftAction(ChartModel chart) {
        super(chart, ChartMoveAction.DIRECTION_LEFT);
    }
}

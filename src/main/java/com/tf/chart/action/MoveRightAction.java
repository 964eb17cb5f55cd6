/*
 * Move action fixed to DIRECTION_RIGHT; running it only logs that direction.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;

public class MoveRightAction extends ChartMoveAction {
    public MoveRightAction(ChartModel chart) {
        super(chart, ChartMoveAction.DIRECTION_RIGHT);
    }
}

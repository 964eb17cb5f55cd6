/*
 * Move action fixed to DIRECTION_UP; running it only logs that direction.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;

public class MoveUpAction extends ChartMoveAction {
    public MoveUpAction(ChartModel chart) {
        super(chart, ChartMoveAction.DIRECTION_UP);
    }
}

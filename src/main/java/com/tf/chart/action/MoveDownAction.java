/*
 * Move action fixed to DIRECTION_DOWN; running it only logs that direction.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;

public class MoveDownAction extends ChartMoveAction {
    public MoveDownAction(ChartModel chart) {
        super(chart, ChartMoveAction.DIRECTION_DOWN);
    }
}

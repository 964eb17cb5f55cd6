/*
 * Base for the four arrow-key move actions; each subclass fixes one direction constant, and
 * actionPerformed only logs that direction.
 */
package com.tf.chart.action;

import com.tf.chart.ChartModel;
import com.tf.common.debug.DebugLog;

import java.awt.event.ActionEvent;

public class ChartMoveAction extends ChartAction {
    public static final byte DIRECTION_UP = 0;
    public static final byte DIRECTION_LEFT = 1;
    public static final byte DIRECTION_DOWN = 2;
    public static final byte DIRECTION_RIGHT = 3;

    /**
     * Defaults to DOWN, but the constructor always overwrites it with its argument, which is not
     * checked against the four constants.
     */
    byte direction = ChartMoveAction.DIRECTION_DOWN;

    public ChartMoveAction(ChartModel chart, byte direction) {
        super(chart);
        this.direction = direction;
    }

    public void actionPerformed(ActionEvent evt) {
        DebugLog.log("ChartMoveAction::actionPerformed : " + direction);
    }
}

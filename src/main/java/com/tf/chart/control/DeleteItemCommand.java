/*
 * Handles a command by refreshing its target and ignores the state argument.
 */
package com.tf.chart.control;

public class DeleteItemCommand extends PropertyHandler {
    public void apply(ControlTarget target, Object state){
        // Throws ClassCastException unless the target is an AxisRefreshSettings.
        AxisRefreshSettings topLegend = (AxisRefreshSettings)target;
        topLegend.refresh();
    }
}

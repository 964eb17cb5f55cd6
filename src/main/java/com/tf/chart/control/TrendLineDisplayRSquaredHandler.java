/*
 * Passes a Boolean to a ChartSeriesProperties target's display R-squared flag.
 */
package com.tf.chart.control;

public class TrendLineDisplayRSquaredHandler extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((ChartSeriesProperties)control).setDisplayRSquared((Boolean) property);
    }
}

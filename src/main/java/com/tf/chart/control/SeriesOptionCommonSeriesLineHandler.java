/*
 * Passes a Boolean to a DisplayFlagControl target's show-value flag.
 */
package com.tf.chart.control;

public class SeriesOptionCommonSeriesLineHandler extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((DisplayFlagControl)control).setShowValue((Boolean) property);
    }
}

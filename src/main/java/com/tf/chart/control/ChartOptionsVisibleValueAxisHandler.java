/*
 * Takes a Boolean value, unboxes it and passes it to setAutoMin on a ChartAxisOptions target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ChartOptionsVisibleValueAxisHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ChartAxisOptions) prop).setAutoMin(((Boolean) value).booleanValue());
    }

}

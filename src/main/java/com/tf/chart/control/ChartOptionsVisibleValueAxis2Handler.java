/*
 * Takes a Boolean value, unboxes it and passes it to setDateAxis on a ChartAxisOptions target; a
 * null value throws NullPointerException and sets nothing.
 */
package com.tf.chart.control;

public class ChartOptionsVisibleValueAxis2Handler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ChartAxisOptions) prop).setDateAxis(((Boolean) value).booleanValue());
    }

}

/*
 * Takes a Boolean value, unboxes it and passes it to setLogScale on a ChartAxisOptions target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class ChartOptionsCategoryAxisAutoHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ChartAxisOptions) prop).setLogScale(((Boolean) value).booleanValue());
    }

}

/*
 * Unboxes an Integer into an IntPropertyModel target's cross date.
 */
package com.tf.chart.control;

public class DateAxisCrossHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((IntPropertyModel)target).setCrossDate(((Integer)value).intValue());
    }
}

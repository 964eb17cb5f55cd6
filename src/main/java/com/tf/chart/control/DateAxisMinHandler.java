/*
 * Unboxes an Integer into an IntPropertyModel target's minimum value.
 */
package com.tf.chart.control;

public class DateAxisMinHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((IntPropertyModel) prop).setMinValue(((Integer) value).intValue());
    }

}

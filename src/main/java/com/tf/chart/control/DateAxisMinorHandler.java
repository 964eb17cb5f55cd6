/*
 * Takes an Integer value, unboxes it and passes it to setMinorValue on an IntPropertyModel target;
 * a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisMinorHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((IntPropertyModel) prop).setMinorValue(((Integer) value).intValue());
    }

}

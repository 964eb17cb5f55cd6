/*
 * Takes a Boolean value, unboxes it and passes it to setMinorAuto on an IntPropertyModel target; a
 * null value throws NullPointerException.
 */
package com.tf.chart.control;

public class DateAxisMinorAutoHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((IntPropertyModel) prop).setMinorAuto(((Boolean) value).booleanValue());
    }

}

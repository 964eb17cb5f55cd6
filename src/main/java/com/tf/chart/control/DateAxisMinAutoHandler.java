/*
 * Unboxes a Boolean into an IntPropertyModel target's min-auto flag.
 */
package com.tf.chart.control;

public class DateAxisMinAutoHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((IntPropertyModel) prop).setMinAuto(((Boolean) value).booleanValue());
    }

}

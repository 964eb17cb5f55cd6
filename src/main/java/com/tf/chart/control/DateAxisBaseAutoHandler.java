/*
 * Unboxes a Boolean into an IntPropertyModel target's base-auto flag.
 */
package com.tf.chart.control;

public class DateAxisBaseAutoHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((IntPropertyModel)target).setBaseAuto(((Boolean)value).booleanValue());
    }
}

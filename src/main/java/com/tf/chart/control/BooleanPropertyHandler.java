/*
 * Unboxes a Boolean value and sets it as the target's label-on-tick flag.
 */
package com.tf.chart.control;

public class BooleanPropertyHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((IntPropertyModel)target).setLabelOnTick(((Boolean)value).booleanValue());
    }
}

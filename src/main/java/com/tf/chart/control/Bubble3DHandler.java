/*
 * Unboxes a Boolean value and passes it to the target's 3D bubble setter.
 */
package com.tf.chart.control;

public class Bubble3DHandler extends PropertyHandler {
    public void apply( ControlTarget target, Object value ) {
        ((TextFlagModel)target).setBubble3DValue(((Boolean)value).booleanValue());
    }
}

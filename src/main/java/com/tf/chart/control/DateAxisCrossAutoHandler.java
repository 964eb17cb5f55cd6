/*
 * Unboxes a Boolean value into the target's automatic axis-cross flag; a null value throws.
 */
package com.tf.chart.control;

public class DateAxisCrossAutoHandler extends PropertyHandler {
    @Override
	public void apply(ControlTarget target, Object value) {
        ((IntPropertyModel)target).setCrossAuto(((Boolean)value).booleanValue());
    }
}

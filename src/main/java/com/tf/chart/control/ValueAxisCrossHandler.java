/*
 * Unboxes a Double value and sets it as the target's cross value; a null value throws.
 */
package com.tf.chart.control;

public class ValueAxisCrossHandler extends PropertyHandler {
    @Override
	public void apply(ControlTarget target, Object value) {
        ((DoublePropertyModel)target).setCrossValue(((Double)value).doubleValue());
    }
}

/*
 * Sets an axis's minor tick type from a Short value given to apply.
 */
package com.tf.chart.control;

public class CatSerAxisLabelFrequencyHandler extends PropertyHandler {

    /**
     * The target must be AxisTickProperties and the value a Short, or the casts fail.
     */
    public void apply(ControlTarget prop, Object value) {
        ((AxisTickProperties) prop).setMinorTickType(((Short) value)
                .shortValue());
    }

}

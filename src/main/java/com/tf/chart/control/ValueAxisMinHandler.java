/*
 * Unboxes a Double control value into the value axis model's minimum; a null value fails.
 */
package com.tf.chart.control;

public class ValueAxisMinHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMinValue(((Double) value).doubleValue());
    }

}

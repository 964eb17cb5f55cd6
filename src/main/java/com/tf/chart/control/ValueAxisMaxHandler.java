/*
 * Unboxes a Double control value into the value axis model's maximum; a null value fails.
 */
package com.tf.chart.control;

public class ValueAxisMaxHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMaxValue(((Double) value).doubleValue());
    }

}

/*
 * Takes a Boolean value, unboxes it and passes it to setAutoScale on an AxisTickProperties target;
 * a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class CatSerAxisReverseHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((AxisTickProperties) prop).setAutoScale(((Boolean) value)
                .booleanValue());
    }

}

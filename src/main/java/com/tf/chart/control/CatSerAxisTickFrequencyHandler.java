/*
 * Casts the value to Short and passes it to setLabelPosition2 on an AxisTickProperties target,
 * without unboxing it here.
 */
package com.tf.chart.control;

public class CatSerAxisTickFrequencyHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((AxisTickProperties) prop).setLabelPosition2((Short) value);
    }

}

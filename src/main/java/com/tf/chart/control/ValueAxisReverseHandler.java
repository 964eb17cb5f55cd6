/*
 * Casts the state to Boolean and passes it to setReversed on a DoublePropertyModel target.
 */
package com.tf.chart.control;

public class ValueAxisReverseHandler extends PropertyHandler{
    public void apply(ControlTarget target, Object state){
        ((DoublePropertyModel)target).setReversed((Boolean)state);
    }
}

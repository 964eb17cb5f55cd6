/*
 * Casts the data to Short and passes it to setOutlineWeight of a LineFormatControl target.
 */
package com.tf.chart.control;

public class LineWeightHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((LineFormatControl)target).setOutlineWeight((Short)data);
    }
}

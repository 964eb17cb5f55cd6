/*
 * Casts the data to Short and passes it to setOutlineColorIndex of a LineFormatControl target.
 */
package com.tf.chart.control;

public class LineColorIndexHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((LineFormatControl)target).setOutlineColorIndex((Short)data);
    }
}

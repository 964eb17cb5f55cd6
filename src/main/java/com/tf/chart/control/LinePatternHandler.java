/*
 * Casts the data to Short and passes it to setOutlinePattern of a LineFormatControl target.
 */
package com.tf.chart.control;

public class LinePatternHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((LineFormatControl)target).setOutlinePattern((Short)data);
    }
}

package com.tf.chart.control;

/**
 * Casts the data to Boolean and passes it to setAutoFill on a FillFormatControl target.
 */
public class FillAutoHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data) {
        ((FillFormatControl)target).setAutoFill((Boolean)data);
    }
}

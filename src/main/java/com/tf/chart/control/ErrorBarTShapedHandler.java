package com.tf.chart.control;

/**
 * Unboxes the Boolean data and passes it to setTShaped on an ErrorBarSettings target.
 */
public class ErrorBarTShapedHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ErrorBarSettings)target).setTShaped(((Boolean)data).booleanValue());
    }
}

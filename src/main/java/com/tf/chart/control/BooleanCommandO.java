package com.tf.chart.control;

public class BooleanCommandO extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((LineFormatProperties)target).setShadowVisible((Boolean)data);
    }
}

package com.tf.chart.control;

public class BooleanCommandL extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((FillSettings)target).setGradient(((Boolean)data).booleanValue());
    }
}

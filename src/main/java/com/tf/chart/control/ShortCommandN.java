package com.tf.chart.control;

public class ShortCommandN extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ValueAxisSettings)target).setCrossType((Short)data);
    }
}

package com.tf.chart.control;

public class ShortCommandO extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ValueAxisSettings)target).setMinorUnits((Short)data);
    }
}

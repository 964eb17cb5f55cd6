package com.tf.chart.control;

public class ShortCommandM extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartAxisProperties)target).setFontSize((Short)data);
    }
}

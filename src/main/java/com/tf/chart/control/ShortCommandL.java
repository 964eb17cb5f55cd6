package com.tf.chart.control;

public class ShortCommandL extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartAxisProperties)target).setOutlineWeight((Short)data);
    }
}

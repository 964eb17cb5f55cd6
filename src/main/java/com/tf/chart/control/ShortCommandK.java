package com.tf.chart.control;

public class ShortCommandK extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartAxisProperties)target).setOutlinePattern((Short)data);
    }
}

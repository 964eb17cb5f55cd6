package com.tf.chart.control;

public class BooleanCommandS extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartSeriesFlags)target).setVisible(((Boolean)data).booleanValue());
    }
}

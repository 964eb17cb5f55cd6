package com.tf.chart.control;

public class BooleanCommandC extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartDisplayOptions)target).setLinesShown(((Boolean)data).booleanValue());
    }
}

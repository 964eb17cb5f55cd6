package com.tf.chart.control;

public class BooleanCommandG extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartDisplayOptions)target).setTickLabelsShown(((Boolean)data).booleanValue());
    }
}

package com.tf.chart.control;

public class BooleanCommandD extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartDisplayOptions)target).setSecondaryAxis(((Boolean)data).booleanValue());
    }
}

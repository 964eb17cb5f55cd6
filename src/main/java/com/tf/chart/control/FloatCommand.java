package com.tf.chart.control;

public class FloatCommand extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ValueAxisSettings)target).setGapWidth(((Float)data).floatValue());
    }
}

package com.tf.chart.control;

public class ChartDocumentControlB extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((TextProperties)target).setTitleText((String)data);
    }
}

package com.tf.chart.control;

public class StringValueCommandF extends PropertyHandler {
    public void apply(ControlTarget target, Object newValue){
        ((TextProperties)target).setCategoryAxisTitle2((String)newValue);
    }
}

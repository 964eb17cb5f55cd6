package com.tf.chart.control;

public class ShortValueCommand extends PropertyHandler {
    public void apply(ControlTarget target, Object state){
        ((FontFormatProperties)target).setBackMode(((Short)state).shortValue());
    }
}

package com.tf.chart.control;

public class BooleanCommandR extends PropertyHandler{
    public void apply(ControlTarget target, Object state){
        ((DoublePropertyModel)target).setReversed((Boolean)state);
    }
}

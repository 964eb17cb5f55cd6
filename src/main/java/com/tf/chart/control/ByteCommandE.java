package com.tf.chart.control;

public class ByteCommandE extends PropertyHandler {
    public void apply(ControlTarget target, Object state){
        ((ChartFlagProperties)target).setTickLabelMinorType((Byte)state);
    }
}

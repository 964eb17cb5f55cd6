package com.tf.chart.control;

public class ByteCommandD extends PropertyHandler {
    public void apply(ControlTarget target, Object state) {
        ((ChartFlagProperties)target).setTickLabelMajorType((Byte)state);
    }
}

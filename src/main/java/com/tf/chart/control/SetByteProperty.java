package com.tf.chart.control;

public class SetByteProperty extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((LegendProperties)target).setLineWidth(((Byte)value).byteValue());
    }
}

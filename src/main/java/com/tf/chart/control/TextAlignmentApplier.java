package com.tf.chart.control;

public class TextAlignmentApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((TextLabelModel) prop).setAlignment(((Byte) value).byteValue());
    }

}

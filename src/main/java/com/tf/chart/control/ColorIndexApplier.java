package com.tf.chart.control;

public class ColorIndexApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((FontFormatProperties) prop).setColorIndex(((Short) value)
                .shortValue());
    }

}

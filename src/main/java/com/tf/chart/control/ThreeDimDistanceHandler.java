package com.tf.chart.control;

public class ThreeDimDistanceHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((FontFormatProperties) prop).setColorIndex(((Short) value)
                .shortValue());
    }

}

package com.tf.chart.control;

public class TextApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((TextLabelModel) prop).setText((String) value);
    }

}

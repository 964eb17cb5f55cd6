package com.tf.chart.control;

public class CrossAutoApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ValueAxisSettings) prop).setCrossAuto((Boolean) value);
    }

}

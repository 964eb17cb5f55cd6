package com.tf.chart.control;

public class IntApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((IntPropertyModel) prop).setMinValue(((Integer) value).intValue());
    }

}

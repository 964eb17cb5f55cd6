package com.tf.chart.control;

public class DateAxisMinorAutoApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((IntPropertyModel) prop).setMinorAuto(((Boolean) value).booleanValue());
    }

}

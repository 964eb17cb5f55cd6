package com.tf.chart.control;

public class DateAxisMinorApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((IntPropertyModel) prop).setMinorValue(((Integer) value).intValue());
    }

}

package com.tf.chart.control;

public class BooleanPropertyHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((IntPropertyModel)target).setDateAxisFlag(((Boolean)value).booleanValue());
    }
}

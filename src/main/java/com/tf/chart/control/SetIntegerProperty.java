package com.tf.chart.control;

public class SetIntegerProperty extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((IntPropertyModel)target).setCrossDate(((Integer)value).intValue());
    }
}

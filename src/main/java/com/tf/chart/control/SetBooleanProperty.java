package com.tf.chart.control;

public class SetBooleanProperty extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((IntPropertyModel)target).setBaseAuto(((Boolean)value).booleanValue());
    }
}

package com.tf.chart.control;

public class AutoCrossApplier extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((DateAxisFlagSettings)target).setAutoCross(((Boolean)value).booleanValue());
    }
}

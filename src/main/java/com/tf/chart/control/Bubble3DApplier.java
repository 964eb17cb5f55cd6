package com.tf.chart.control;

public class Bubble3DApplier extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((VisibilityFlagControl)target).setBubble3D((Boolean)value);
    }
}

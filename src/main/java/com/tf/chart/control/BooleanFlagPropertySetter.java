package com.tf.chart.control;

public class BooleanFlagPropertySetter extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((DisplayFlagControl)control).setShowValue((Boolean) property);
    }
}

package com.tf.chart.control;

public class SetShortObjectProperty extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((LineFormatProperties)target).setShadowOffset((Short)value);
    }
}

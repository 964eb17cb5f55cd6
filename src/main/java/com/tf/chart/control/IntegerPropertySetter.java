package com.tf.chart.control;

public class IntegerPropertySetter extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((LineFormatProperties)control).setBorderColor(((Integer)property));
    }
}

package com.tf.chart.control;

public class MarkerForeColorHandler extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((LineFormatProperties)control).setBorderColor(((Integer)property));
    }
}

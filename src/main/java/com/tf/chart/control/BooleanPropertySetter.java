package com.tf.chart.control;

public class BooleanPropertySetter extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((ChartDisplayOptions)control).setLegendVisible(((Boolean) property).booleanValue());
    }
}

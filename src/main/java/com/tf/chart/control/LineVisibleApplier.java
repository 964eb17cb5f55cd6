package com.tf.chart.control;

public class LineVisibleApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((AxisBoundsSettings) prop).setLineVisible((Boolean) value);
    }

}

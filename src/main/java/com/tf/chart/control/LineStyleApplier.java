package com.tf.chart.control;

public class LineStyleApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((AxisBoundsSettings) prop).setLineStyle(((Byte) value).byteValue());
    }

}

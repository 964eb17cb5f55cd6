package com.tf.chart.control;

public class TickMarksApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ValueAxisSettings) prop).setTickMarks((Short) value);
    }

}

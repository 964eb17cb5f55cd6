package com.tf.chart.control;

public class SetBooleanObjectProperty extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((SeriesLabelControl)target).setShadow((Boolean)value);
    }
}

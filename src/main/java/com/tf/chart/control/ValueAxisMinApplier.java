package com.tf.chart.control;

public class ValueAxisMinApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMinValue(((Double) value).doubleValue());
    }

}

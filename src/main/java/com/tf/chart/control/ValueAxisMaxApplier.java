package com.tf.chart.control;

public class ValueAxisMaxApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMaxValue(((Double) value).doubleValue());
    }

}

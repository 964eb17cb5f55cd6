package com.tf.chart.control;

public class ValueAxisMaxAutoApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMaxAuto((Boolean) value);
    }

}

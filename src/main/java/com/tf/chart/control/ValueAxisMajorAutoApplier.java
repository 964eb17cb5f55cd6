package com.tf.chart.control;

public class ValueAxisMajorAutoApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMajorAuto((Boolean) value);
    }

}

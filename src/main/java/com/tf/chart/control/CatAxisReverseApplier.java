package com.tf.chart.control;

public class CatAxisReverseApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((AxisTickProperties) prop).setAutoScale(((Boolean) value)
                .booleanValue());
    }

}

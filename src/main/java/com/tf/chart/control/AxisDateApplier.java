package com.tf.chart.control;

public class AxisDateApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((ChartAxisOptions) prop).setDateAxis(((Boolean) value).booleanValue());
    }

}

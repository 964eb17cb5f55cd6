package com.tf.chart.control;

public class SeriesOptionApplier extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((ChartSeriesProperties)target).setSeriesOption(((Byte)value).byteValue());
    }
}

package com.tf.chart.control;

public class InvertNegativeApplier extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((SeriesMarkerControl)target).setInvertNegative((Boolean)value);
    }
}

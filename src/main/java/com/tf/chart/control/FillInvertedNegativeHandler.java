package com.tf.chart.control;

public class FillInvertedNegativeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((SeriesMarkerControl)target).setInvertNegative((Boolean)value);
    }
}

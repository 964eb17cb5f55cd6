package com.tf.chart.control;

public class SetShortValueProperty extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((SeriesLabelControl)target).setLabelPosition(((Short)value).shortValue());
    }
}

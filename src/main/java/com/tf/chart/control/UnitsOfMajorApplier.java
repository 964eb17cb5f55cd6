package com.tf.chart.control;

public class UnitsOfMajorApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DateAxisShortSettings) prop).setUnitsOfMajor((Short) value);
    }

}

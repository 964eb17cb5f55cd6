package com.tf.chart.control;

import java.awt.Rectangle;

public class BoundsApplier extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((AxisBoundsSettings) prop).setBounds((Rectangle) value);
    }

}

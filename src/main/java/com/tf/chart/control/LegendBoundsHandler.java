/*
 * Passes the value, cast to a java.awt.Rectangle, to a LegendPlacementSettings target as its
 * bounds.
 */
package com.tf.chart.control;

import java.awt.Rectangle;

public class LegendBoundsHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((LegendPlacementSettings) prop).setBounds((Rectangle) value);
    }

}

/*
 * Passes an Integer to a MarkerFormatProperties target as its border color.
 */
package com.tf.chart.control;

public class MarkerForeColorHandler extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((MarkerFormatProperties)control).setBorderColor(((Integer)property));
    }
}

/*
 * Casts the target to DoublePropertyModel and hands it the Boolean for setMaxAuto.
 */
package com.tf.chart.control;

public class ValueAxisMaxAutoHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMaxAuto((Boolean) value);
    }

}

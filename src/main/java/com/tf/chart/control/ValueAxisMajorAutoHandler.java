/*
 * Casts the target to DoublePropertyModel and hands it the Boolean for setMajorAuto.
 */
package com.tf.chart.control;

public class ValueAxisMajorAutoHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((DoublePropertyModel) prop).setMajorAuto((Boolean) value);
    }

}

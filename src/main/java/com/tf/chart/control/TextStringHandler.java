/*
 * Casts the value to String and passes it to setText on a TextLabelModel target.
 */
package com.tf.chart.control;

public class TextStringHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((TextLabelModel) prop).setText((String) value);
    }

}

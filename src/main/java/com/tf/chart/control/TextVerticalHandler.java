/*
 * Takes a Byte value, unboxes it and passes it to setBorderColorIndex on a TextLabelModel target;
 * a null value throws NullPointerException.
 */
package com.tf.chart.control;

public class TextVerticalHandler extends PropertyHandler {

    public void apply(ControlTarget prop, Object value) {
        ((TextLabelModel) prop).setBorderColorIndex(((Byte) value).byteValue());
    }

}

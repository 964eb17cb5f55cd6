/*
 * Passes a Short to a MarkerFormatProperties target as its marker type.
 */
package com.tf.chart.control;

public class MarkerTypeHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((MarkerFormatProperties)target).setMarkerType((Short)value);
    }
}

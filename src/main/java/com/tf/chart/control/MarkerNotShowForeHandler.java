/*
 * Passes a Boolean to a MarkerFormatProperties target's fore-hidden flag.
 */
package com.tf.chart.control;

public class MarkerNotShowForeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object value) {
        ((MarkerFormatProperties)target).setMarkerForeHidden((Boolean)value);
    }
}

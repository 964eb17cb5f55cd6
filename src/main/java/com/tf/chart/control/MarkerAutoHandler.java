/*
 * Casts the data to Boolean and passes it to setAutoMarker on a MarkerFormatProperties target.
 */
package com.tf.chart.control;

public class MarkerAutoHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((MarkerFormatProperties)target).setAutoMarker((Boolean)data);
    }
}

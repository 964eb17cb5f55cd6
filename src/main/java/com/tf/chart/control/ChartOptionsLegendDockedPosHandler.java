/*
 * Unboxes a Byte value and sets it as a LegendProperties target's placement.
 */
package com.tf.chart.control;

public class ChartOptionsLegendDockedPosHandler extends PropertyHandler {

    public void apply(ControlTarget target, Object value) {
        ((LegendProperties)target).setPlacement(((Byte)value).byteValue());
    }
}

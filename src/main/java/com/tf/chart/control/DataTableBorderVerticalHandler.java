/*
 * Passes a Boolean property value to the target's auto-cross setting.
 */
package com.tf.chart.control;

public class DataTableBorderVerticalHandler extends PropertyHandler {
    /**
     * Target must be a DataTableFormatSettings and value a non-null Boolean, or the casts or
     * unboxing throw.
     */
    public void apply(ControlTarget target, Object value) {
        ((DataTableFormatSettings)target).setAutoCross(((Boolean)value).booleanValue());
    }
}

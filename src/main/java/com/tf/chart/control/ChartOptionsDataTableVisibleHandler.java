/*
 * Unboxes the Boolean data and sets the visibility of a DataTableOptions target.
 */
package com.tf.chart.control;

public class ChartOptionsDataTableVisibleHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((DataTableOptions)target).setVisible(((Boolean)data).booleanValue());
    }
}

/*
 * A ChartOptions target gets the Boolean as its data label category name flag; any other target is
 * cast to ChartDisplayOptions and receives setDataLabelVisible.
 */
package com.tf.chart.control;

public class DataLabelShowCategoryNameHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        if (target instanceof ChartOptions) { // also fired by ChartOptionsController
            ((ChartOptions)target).setDataLabelCategoryName(((Boolean)data).booleanValue());
            return;
        }
        ((ChartDisplayOptions)target).setDataLabelVisible(((Boolean)data).booleanValue());
    }
}

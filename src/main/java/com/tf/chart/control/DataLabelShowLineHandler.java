/*
 * A ChartOptions target gets the Boolean as its data label line flag; any other target is cast to
 * ChartDisplayOptions and receives setGridlineVisible.
 */
package com.tf.chart.control;

public class DataLabelShowLineHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        if (target instanceof ChartOptions) { // also fired by ChartOptionsController
            ((ChartOptions)target).setDataLabelLine(((Boolean)data).booleanValue());
            return;
        }
        ((ChartDisplayOptions)target).setGridlineVisible(((Boolean)data).booleanValue());
    }
}

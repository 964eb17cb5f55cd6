/*
 * A ChartOptions target gets the Boolean as its data label legend flag; any other target is cast
 * to ChartDisplayOptions and receives setShadowed.
 */
package com.tf.chart.control;

public class DataLabelShowLegendHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        if (target instanceof ChartOptions) { // also fired by ChartOptionsController
            ((ChartOptions)target).setDataLabelLegend(((Boolean)data).booleanValue());
            return;
        }
        ((ChartDisplayOptions)target).setShadowed(((Boolean)data).booleanValue());
    }
}

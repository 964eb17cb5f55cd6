/*
 * Routes a Boolean by target type: a ChartOptions gets the data-label value flag, any other target
 * has its legend visibility set.
 */
package com.tf.chart.control;

public class DataLabelShowValueHandler extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        if (control instanceof ChartOptions) { // also fired by ChartOptionsController
            ((ChartOptions)control).setDataLabelValue(((Boolean) property).booleanValue());
            // Returning keeps a ChartOptions away from the ChartDisplayOptions cast.
            return;
        }
        ((ChartDisplayOptions)control).setLegendVisible(((Boolean) property).booleanValue());
    }
}

/*
 * Sets a TextProperties target's chart title to the value, cast to String.
 */
package com.tf.chart.control;

public class ChartOptionsChartTitleHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((TextProperties)target).setChartTitle((String)data);
    }
}

/*
 * Casts the data to Short and passes it to setSplitType of a BarOfPieSettings target.
 */
package com.tf.chart.control;

public class SeriesOptionBopSplitTypeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((BarOfPieSettings)target).setSplitType((Short)data);
    }
}

/*
 * Casts the data to Short and passes it to setSplitPosition of a BarOfPieSettings target.
 */
package com.tf.chart.control;

public class SeriesOptionBopSplitPosHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((BarOfPieSettings)target).setSplitPosition((Short)data);
    }
}

/*
 * Unboxes a Double and passes the primitive to setSplitValue of a BarOfPieSettings target.
 */
package com.tf.chart.control;

public class SeriesOptionBopSplitValueHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((BarOfPieSettings)target).setSplitValue(((Double)data).doubleValue());
    }
}

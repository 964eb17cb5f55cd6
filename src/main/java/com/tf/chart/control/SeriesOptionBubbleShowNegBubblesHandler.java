/*
 * Casts the data to Boolean and passes it to setShowNegativeBubbles on a BubbleSettings target.
 */
package com.tf.chart.control;

public class SeriesOptionBubbleShowNegBubblesHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((BubbleSettings)target).setShowNegativeBubbles((Boolean)data);
    }

}

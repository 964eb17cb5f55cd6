package com.tf.chart.control;

public class SeriesOptionBubbleShowNegBubblesHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((BubbleSettings)target).setAutoColor((Boolean)data);
    }

}

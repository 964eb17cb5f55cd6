package com.tf.chart.control;

public class SeriesOptionBubbleShowNegBubblesHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((LineSettings)target).setAutoColor((Boolean)data);
    }

}

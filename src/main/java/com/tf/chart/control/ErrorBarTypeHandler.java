package com.tf.chart.control;

public class ErrorBarTypeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        RectValue rect = (RectValue)data;
        ((FillSettings)target).setColors(rect.x, rect.y, rect.width, rect.height);
    }
}

package com.tf.chart.control;

public class LineColorIndexHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ((ChartAxisProperties)target).setOutlineColorIndex((Short)data);
    }
}

package com.tf.chart.control;

public class ThreeDimRotationAngleHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object state){
        ((FontFormatProperties)target).setBackMode(((Short)state).shortValue());
    }
}

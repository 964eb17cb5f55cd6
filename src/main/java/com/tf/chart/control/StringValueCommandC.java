package com.tf.chart.control;

public class StringValueCommandC extends PropertyHandler {
	public void apply(ControlTarget target, Object newValue){
        ((TextProperties)target).setCategoryAxisTitle((String)newValue);
    }
}

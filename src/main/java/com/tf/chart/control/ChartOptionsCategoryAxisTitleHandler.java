/*
 * Casts the target to TextProperties and passes the String value to setCategoryAxisTitle.
 */
package com.tf.chart.control;

public class ChartOptionsCategoryAxisTitleHandler extends PropertyHandler {
	public void apply(ControlTarget target, Object newValue){
        ((TextProperties)target).setCategoryAxisTitle((String)newValue);
    }
}

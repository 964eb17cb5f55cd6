/*
 * Casts the target to TextProperties and passes the String value to setCategoryAxisTitle2.
 */
package com.tf.chart.control;

public class ChartOptionsCategoryAxisTitle2Handler extends PropertyHandler {
    public void apply(ControlTarget target, Object newValue){
        ((TextProperties)target).setCategoryAxisTitle2((String)newValue);
    }
}

/*
 * Casts the target to DataLabelOptions and passes the Boolean value to setShowCategoryName,
 * without unboxing it here.
 */
package com.tf.chart.control;

public class ChartOptionsGridlinesCategoryMinorHandler extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((DataLabelOptions)control).setShowCategoryName((Boolean) property);
    }
}

package com.tf.chart.control;

public class BooleanVisibilityPropertySetter extends PropertyHandler {

    public void apply(ControlTarget control, Object property) {
        ((DataLabelOptions)control).setShowCategoryName((Boolean) property);
    }
}

package com.tf.chart.control;

/**
 * Unpacks an ErrorBarValues object and passes its selected range, type, value type and value in
 * one setErrorBarValues call.
 */
public class ErrorBarTypeHandler extends PropertyHandler {
    public void apply(ControlTarget target, Object data){
        ErrorBarValues values = (ErrorBarValues)data;
        ((ErrorBarSettings)target).setErrorBarValues(values.selectedRange, values.type, values.valueType, values.value);
    }
}

package com.tf.chart.control;

/** {@link RectValue} under the name ErrorBarController creates. */
class ErrorBarValues extends RectValue {
    ErrorBarValues(boolean selectedRange, byte type, byte valueType, double value) {
        super(selectedRange, type, valueType, value);
    }
}

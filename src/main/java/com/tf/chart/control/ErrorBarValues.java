package com.tf.chart.control;

/**
 * The error-bar setting of {@link ErrorBarSettings#setErrorBarValues}, the value of the ErrorBarType key: the
 * direction flag, the type (0 both, 1 minus, 2 plus), the value type and the value.
 */
class ErrorBarValues {
    /**
     * All fields are final, so an instance passes from the page to the settings unchanged.
     */
    final boolean selectedRange;
    final byte type;
    final byte valueType;
    final double value;

    ErrorBarValues(boolean selectedRange, byte type, byte valueType, double value) {
        this.selectedRange = selectedRange;
        this.type = type;
        this.valueType = valueType;
        this.value = value;
    }
}

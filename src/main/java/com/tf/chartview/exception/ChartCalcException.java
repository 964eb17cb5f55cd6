/*
 * Parent of the calculation and data exceptions; an optional message passes up to Exception.
 */
package com.tf.chartview.exception;

public class ChartCalcException extends ChartModelException {
    public ChartCalcException() {
    }

    public ChartCalcException(String message) {
        super(message);
    }
}

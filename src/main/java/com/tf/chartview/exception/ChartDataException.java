/*
 * A ChartCalcException parent of the range, stock and document data exceptions; the message is
 * optional.
 */
package com.tf.chartview.exception;

public class ChartDataException extends ChartCalcException {
    public ChartDataException() {
    }

    public ChartDataException(String message) {
        super(message);
    }
}

/*
 * A ChartDataException that is the parent of InsufficientDataException; its optional message
 * passes to the base.
 */
package com.tf.chartview.exception;

public class InvalidStockDataException extends ChartDataException {
    public InvalidStockDataException() {
    }

    public InvalidStockDataException(String message) {
        super(message);
    }
}

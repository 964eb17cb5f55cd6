/*
 * An InsufficientDataException subtype; both of its constructors reach ChartException, the second
 * one passing the message up unchanged.
 */
package com.tf.chartview.exception;

public class InsufficientVolumnCandleDataException extends InsufficientDataException {
    public InsufficientVolumnCandleDataException() {
    }

    public InsufficientVolumnCandleDataException(String message) {
        super(message);
    }
}

/*
 * An InsufficientDataException subtype whose optional message is handed up the constructor chain
 * to ChartException.
 */
package com.tf.chartview.exception;

public class InsufficientHiloDataException extends InsufficientDataException {
    public InsufficientHiloDataException() {
    }

    public InsufficientHiloDataException(String message) {
        super(message);
    }
}

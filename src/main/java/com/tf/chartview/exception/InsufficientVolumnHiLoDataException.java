/*
 * An InsufficientDataException subtype; its no-argument and message constructors pass up to the
 * base classes, the second one forwarding the message as given.
 */
package com.tf.chartview.exception;

public class InsufficientVolumnHiLoDataException extends InsufficientDataException {
    public InsufficientVolumnHiLoDataException() {
    }

    public InsufficientVolumnHiLoDataException(String message) {
        super(message);
    }
}

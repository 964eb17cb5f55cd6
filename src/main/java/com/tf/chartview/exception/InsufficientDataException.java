/*
 * The parent of the four insufficient-data subtypes, itself an InvalidStockDataException; the
 * message is optional.
 */
package com.tf.chartview.exception;

public class InsufficientDataException extends InvalidStockDataException {
    public InsufficientDataException() {
    }

    public InsufficientDataException(String message) {
        super(message);
    }
}

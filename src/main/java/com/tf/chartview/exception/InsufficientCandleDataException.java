/*
 * An InsufficientDataException subtype that passes its optional message up through
 * InvalidStockDataException to ChartException.
 */
package com.tf.chartview.exception;

public class InsufficientCandleDataException extends InsufficientDataException {
    public InsufficientCandleDataException() {
    }

    public InsufficientCandleDataException(String message) {
        super(message);
    }
}

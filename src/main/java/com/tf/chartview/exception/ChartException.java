/*
 * The checked root of all the chart exceptions in this package; the message is optional.
 */
package com.tf.chartview.exception;

public class ChartException extends Exception {
    public ChartException() {
    }

    public ChartException(String message) {
        super(message);
    }
}

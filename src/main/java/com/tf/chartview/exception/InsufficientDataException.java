package com.tf.chartview.exception;

public class InsufficientDataException extends ChartDataException {
    public InsufficientDataException() {
    }

    public InsufficientDataException(String message) {
        super(message);
    }
}

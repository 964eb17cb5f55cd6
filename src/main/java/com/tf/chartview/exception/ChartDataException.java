package com.tf.chartview.exception;

public class ChartDataException extends ChartModelException {
    public ChartDataException() {
    }

    public ChartDataException(String message) {
        super(message);
    }
}

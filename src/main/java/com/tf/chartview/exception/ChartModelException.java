/*
 * Sits under ChartViewException and is the parent of the calc, type, series and axis exceptions.
 */
package com.tf.chartview.exception;

public class ChartModelException extends ChartViewException {
    public ChartModelException() {
    }

    public ChartModelException(String message) {
        super(message);
    }
}

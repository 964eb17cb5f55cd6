/*
 * Sits between NameReferenceException and ChartModelException and passes its optional message up.
 */
package com.tf.chartview.exception;

public class ChartViewException extends NameReferenceException {
    public ChartViewException() {
    }

    public ChartViewException(String message) {
        super(message);
    }
}

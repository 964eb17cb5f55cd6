/*
 * A direct ChartException subtype and the base of ChartViewException; the message is optional.
 */
package com.tf.chartview.exception;

public class NameReferenceException extends ChartException {
    public NameReferenceException() {
    }

    public NameReferenceException(String message) {
        super(message);
    }
}

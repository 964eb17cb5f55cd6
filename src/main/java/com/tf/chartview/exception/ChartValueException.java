/*
 * A model exception whose only subtype here is InvalidValueException; it takes no message.
 */
package com.tf.chartview.exception;

public class ChartValueException extends ChartModelException {
}

/*
 * A ChartCalcException subtype without a message, with only the implicit constructor.
 */
package com.tf.chartview.exception;

public class InvalidBubbleDataException extends ChartCalcException {
}

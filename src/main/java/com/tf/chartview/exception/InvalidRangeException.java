/*
 * A ChartCalcException subtype built only by its implicit no-argument constructor.
 */
package com.tf.chartview.exception;

public class InvalidRangeException extends ChartCalcException {
}

/*
 * A ChartCalcException subtype built only without a message, through its implicit constructor.
 */
package com.tf.chartview.exception;

public class UnsupportedTypeException extends ChartCalcException {
}

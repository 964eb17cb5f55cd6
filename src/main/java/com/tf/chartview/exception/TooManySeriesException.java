/*
 * A ChartCalcException subtype with no message and no constructors of its own.
 */
package com.tf.chartview.exception;

public class TooManySeriesException extends ChartCalcException {
}

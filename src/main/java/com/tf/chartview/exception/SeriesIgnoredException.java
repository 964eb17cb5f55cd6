/*
 * A ChartCalcException subtype with no message, built by its implicit constructor.
 */
package com.tf.chartview.exception;

public class SeriesIgnoredException extends ChartCalcException {
}

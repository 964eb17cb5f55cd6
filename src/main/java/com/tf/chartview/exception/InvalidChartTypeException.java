/*
 * A ChartTypeException subtype with no message and no constructors of its own.
 */
package com.tf.chartview.exception;

public class InvalidChartTypeException extends ChartTypeException {
}

/*
 * An IncompatibleChartTypeException, so catching ChartTypeException covers it too; it takes no
 * message.
 */
package com.tf.chartview.exception;

public class Unsupported3DChartException extends IncompatibleChartTypeException {
}

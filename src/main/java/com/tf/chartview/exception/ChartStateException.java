/*
 * An IncompatibleChartTypeException, so a catch of ChartTypeException also catches it.
 */
package com.tf.chartview.exception;

public class ChartStateException extends IncompatibleChartTypeException {
}

/*
 * A ChartTypeException that is the parent of the 3D, combo and state incompatibility exceptions.
 */
package com.tf.chartview.exception;

public class IncompatibleChartTypeException extends ChartTypeException {
}

/*
 * A ChartSeriesException subtype with no message and no constructors of its own.
 */
package com.tf.chartview.exception;

public class MultipleSeriesRequiredException extends ChartSeriesException {
}

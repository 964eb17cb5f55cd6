/*
 * A ChartSeriesException subtype with only the implicit no-argument constructor.
 */
package com.tf.chartview.exception;

public class SeriesCountException extends ChartSeriesException {
}

/*
 * A ChartSeriesException subtype built only by its implicit no-argument constructor.
 */
package com.tf.chartview.exception;

public class PairedSeriesRequiredException extends ChartSeriesException {
}

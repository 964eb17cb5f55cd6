/*
 * The parent of the series-count, paired-series and multiple-series exceptions; it takes no
 * message.
 */
package com.tf.chartview.exception;

public class ChartSeriesException extends ChartModelException {
}
